/*
 * Serves Custom Tabs binder calls by hand. onBind returns one Binder whose onTransact checks the
 * ICustomTabsService descriptor for each known transaction code, reads that call's arguments and
 * writes a fixed reply. No session, URL or callback is stored. Every answer comes from a constant,
 * except newSession, which reports whether a callback binder was supplied.
 */
package online.syvero.browser;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SyveroCustomTabsService extends Service {
    /**
     * Interface token that clients write first; enforceInterface compares the incoming token
     * against it.
     */
    private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
    /**
     * Codes the switch dispatches on; any other code, such as 1, goes to the default branch.
     */
    private static final int TRANSACTION_warmup = 2;
    private static final int TRANSACTION_newSession = 3;
    private static final int TRANSACTION_mayLaunchUrl = 4;
    private static final int TRANSACTION_extraCommand = 5;
    private static final int TRANSACTION_updateVisuals = 6;
    private static final int TRANSACTION_requestPostMessageChannel = 7;
    private static final int TRANSACTION_postMessage = 8;
    private static final int TRANSACTION_validateRelationship = 9;
    private static final int TRANSACTION_newSessionWithExtras = 10;
    private static final int TRANSACTION_receiveFile = 11;

    /**
     * A single instance is returned to every client that binds.
     */
    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework query for the descriptor; answering it lets
            // client-side interface checks succeed.
            if (code == INTERFACE_TRANSACTION) {
                if (reply != null) reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_newSession:
                case TRANSACTION_newSessionWithExtras:
                    // enforceInterface throws SecurityException when the caller's token differs,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    IBinder callback = data.readStrongBinder();
                    // Only the WithExtras variant carries a nullable Bundle, written as an int
                    // flag followed by the bundle when the flag is non-zero; the bundle is parsed
                    // and dropped.
                    if (code == TRANSACTION_newSessionWithExtras && data.readInt() != 0) Bundle.CREATOR.createFromParcel(data);
                    if (reply != null) {
                        reply.writeNoException();
                        // Replies 1 only when a callback binder was given; a null callback gets 0.
                        reply.writeInt(callback == null ? 0 : 1);
                    }
                    return true;
                case TRANSACTION_mayLaunchUrl:
                    data.enforceInterface(DESCRIPTOR);
                    data.readStrongBinder();
                    // Reads the nullable Uri, the nullable Bundle and the Bundle list in wire
                    // order, then replies 1 without acting on any of them.
                    if (data.readInt() != 0) Uri.CREATOR.createFromParcel(data);
                    if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data);
                    data.createTypedArrayList(Bundle.CREATOR);
                    if (reply != null) {
                        reply.writeNoException();
                        reply.writeInt(1);
                    }
                    return true;
                case TRANSACTION_warmup:
                    data.enforceInterface(DESCRIPTOR);
                    // The long argument is read and ignored; the reply is always 1.
                    data.readLong();
                    if (reply != null) {
                        reply.writeNoException();
                        reply.writeInt(1);
                    }
                    return true;
                case TRANSACTION_extraCommand:
                    data.enforceInterface(DESCRIPTOR);
                    data.readString();
                    if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data);
                    if (reply != null) {
                        reply.writeNoException();
                        // For a nullable Bundle result, 0 is the null marker, so the client
                        // receives no bundle.
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_updateVisuals:
                case TRANSACTION_requestPostMessageChannel:
                case TRANSACTION_validateRelationship:
                case TRANSACTION_receiveFile:
                    // These calls leave their arguments unread and always reply 1.
                    data.enforceInterface(DESCRIPTOR);
                    if (reply != null) {
                        reply.writeNoException();
                        reply.writeInt(1);
                    }
                    return true;
                case TRANSACTION_postMessage:
                    data.enforceInterface(DESCRIPTOR);
                    if (reply != null) {
                        reply.writeNoException();
                        // Always replies 0.
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    // Unknown codes fall to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
