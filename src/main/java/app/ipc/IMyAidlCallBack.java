/*
 * Defines a binder callback with one call, onMessage(String), together with its hand-written
 * marshalling. A receiver subclasses Stub. asInterface turns a received IBinder into the local
 * Stub when both sides share a process, or into a Proxy otherwise. Proxy.onMessage writes the
 * descriptor and the string into a Parcel and transacts code 1. Stub.onTransact checks the
 * descriptor, reads the string and calls onMessage. Both sides must agree on DESCRIPTOR and on the
 * transaction code.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback handed to MyAidlInterface.registerCallback: the socket side calls onMessage with each
 * message's JSON. Stub and Proxy are written by hand in the same way as MyAidlInterface.
 */
public interface IMyAidlCallBack extends IInterface {
    void onMessage(String json) throws RemoteException;

    public static abstract class Stub extends Binder implements IMyAidlCallBack {
        private static final String DESCRIPTOR = "com.elbevex.baselib.IMyAidlCallBack";
        static final int TRANSACTION_onMessage = 1;

        /**
         * attachInterface lets queryLocalInterface return this Stub in the same process, so local
         * callers skip parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMyAidlCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMyAidlCallBack) {
                return (IMyAidlCallBack) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onMessage) {
                data.enforceInterface(DESCRIPTOR);
                // The string is read in the same order Proxy wrote it. writeNoException puts in
                // the reply the marker that Proxy's readException expects.
                onMessage(data.readString());
                reply.writeNoException();
                return true;
            }
            // Any other code, including the system's own transactions, goes to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMyAidlCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessage(String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    // Flags of 0 make this a blocking two-way call, so the reply is filled before
                    // readException runs. An exception written on the Stub side is rethrown here.
                    remote.transact(TRANSACTION_onMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
