package d.c.b.c.z;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public class e_2 {

    public static e_2 a;

    public static class b_2 {
    }

    public final Handler c;
    public final Object b = new Object();

    public e_2() {
        // Callbacks run on the main thread. Only what == 0 is handled; other codes return false,
        // so the Handler's own handleMessage gets them.
        this.c = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != 0)
                    return false;

                e_2 dispatcher = e_2.this;
                b_2 record = (b_2) msg.obj;
                synchronized (dispatcher.b) {
                    // A null record ends in a NullPointerException, thrown while the lock is held.
                    if (record == null) {
                        Objects.requireNonNull(record);
                        throw null;
                    }
                    return true;
                }
            }
        });
    }

}
