package com.velletor.app.trust.distributor;

/**
 * The distributor's client list reply, which no screen reads yet.
 */
public class Client_Detail_Pojo {
}
