package com.internal.telephony.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the system telephony service's binder interface, written out the way the AIDL
 * compiler would (this build compiles no .aidl files). Only endCall is declared; its transaction
 * code is the one the service has on Android 5 to 8 (after dial and call).
 */
public interface ITelephony extends IInterface {

    boolean endCall() throws RemoteException;

    abstract class Stub extends Binder implements ITelephony {
        /** The interface name the system service checks. */
        public static final String DESCRIPTOR = "com.android.internal.telephony.ITelephony";
        public static final int TRANSACTION_endCall = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** A local implementation when the binder has one, otherwise a proxy that calls it. */
        public static ITelephony asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITelephony) {
                return (ITelephony) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ITelephony {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean endCall() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_endCall, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
