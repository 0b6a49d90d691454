/*
 * Starter service that does nothing when started and returns no binder; START_NOT_STICKY means the
 * system does not restart it after killing it.
 */
package af.eer.mahdi.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The starter service, started before each activity lays out. */
public class starter extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static String  _process_globals() throws Exception{
return "";
}
}
