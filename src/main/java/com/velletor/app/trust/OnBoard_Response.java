package com.velletor.app.trust;

/**
 * A reply or request of a RetrofitInterface call that no screen reads yet.
 */
public class OnBoard_Response {
}
