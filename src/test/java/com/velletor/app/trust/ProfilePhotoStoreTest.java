/*
 * Checks a profile-photo store keyed by client id. An unknown id reports absent and returns an
 * empty string, and saving again for an id replaces its URI.
 */
package com.velletor.app.trust;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoStoreTest {

    @Test
    public void photoIsSavedUpdatedInPlaceAndReadBack() {
        DBHandler_Profile_Photo store = new DBHandler_Profile_Photo(RuntimeEnvironment.getApplication());
        assertFalse(store.checkClientExists(101));
        assertEquals("", store.getProfilePhotofromDB(101));

        store.saveProfilePhoto(101, Uri.parse("content://media/photo/1"));
        store.saveProfilePhoto(102, Uri.parse("content://media/photo/2"));
        store.saveProfilePhoto(101, Uri.parse("content://media/photo/3"));

        assertTrue(store.checkClientExists(101));
        assertEquals("content://media/photo/3", store.getProfilePhotofromDB(101));
        assertEquals("content://media/photo/2", store.getProfilePhotofromDB(102));
        // Three saves for two ids leave two rows, so the second save for 101 updated its row
        // instead of adding one.
        assertEquals(2, store.getReadableDatabase().rawQuery("SELECT * FROM client_photo", null).getCount());
    }
}
