/*
 * Binds SyveroCustomTabsService as a Custom Tabs client would, by resolving the CustomTabsService
 * action and calling onBind. It then talks to the returned binder with raw Parcels. Each call
 * writes the interface token and the arguments in client order, transacts, and reads back an
 * exception header and one int.
 */
package online.syvero.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyveroCustomTabsServiceTest {
    /**
     * The binder must report this descriptor and refuse calls that carry any other token.
     */
    private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    private IBinder binder;

    @Before
    public void bind() {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(intent, 0);
        // Exactly one service in the app answers the action.
        assertEquals(1, found.size());
        assertEquals(SyveroCustomTabsService.class.getName(), found.get(0).serviceInfo.name);
        intent.setClassName(found.get(0).serviceInfo.packageName, found.get(0).serviceInfo.name);
        binder = Robolectric.buildService(SyveroCustomTabsService.class, intent).create().get().onBind(intent);
    }

    /** Sends one call as a client writes it and returns the int that the service replies. */
    private int call(int code, String token, Writer args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(token);
            args.write(data);
            binder.transact(code, data, reply, 0);
            // Rewinds the reply so it is read from the start.
            reply.setDataPosition(0);
            // readException throws if the reply holds an exception rather than a result.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels go back to the pool even when a call throws.
            data.recycle();
            reply.recycle();
        }
    }

    private interface Writer {
        void write(Parcel data);
    }

    @Test
    public void answersClientCalls() throws Exception {
        Parcel reply = Parcel.obtain();
        // The interface transaction replies with the descriptor string and is sent without a
        // token.
        binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());
        // Code 2 with a long replies 1. Code 3 replies 1 for a binder and 0 for null.
        assertEquals(1, call(2, DESCRIPTOR, d -> d.writeLong(0L)));
        assertEquals(1, call(3, DESCRIPTOR, d -> d.writeStrongBinder(new Binder())));
        assertEquals(0, call(3, DESCRIPTOR, d -> d.writeStrongBinder(null)));
        // Code 4 writes a session binder, then a 1 marking a present Uri followed by the Uri, a 0
        // for an absent Bundle, and a null list.
        assertEquals(1, call(4, DESCRIPTOR, d -> {
            d.writeStrongBinder(new Binder());
            d.writeInt(1);
            Uri.parse("https://example.com/").writeToParcel(d, 0);
            d.writeInt(0);
            d.writeTypedList(null);
        }));
        // Codes 5 and 8 with these arguments both reply 0.
        assertEquals(0, call(5, DESCRIPTOR, d -> {
            d.writeString("command");
            d.writeInt(0);
        }));
        assertEquals(0, call(8, DESCRIPTOR, d -> d.writeString("message")));
    }

    @Test
    public void refusesWrongInterfaceToken() {
        assertThrows(SecurityException.class, () -> call(2, "other.Service", d -> d.writeLong(0L)));
    }
}
