/*
 * Queries the app's merged manifest for receivers of DOWNLOAD_COMPLETE and expects exactly one,
 * DownloadReceiver.
 */
package com.velletor.app.trust;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

    @Test
    public void manifestRegistersItForDownloadComplete() {
        // setPackage limits the query to this app's own receivers, so those of other packages are
        // not counted.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(done, 0);
        assertEquals(1, receivers.size());
        assertEquals(DownloadReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }
}
