/*
 * Binder IPC contract for loading one or several URLs with string parameters, reloading, and
 * adding or removing callbacks per event name. Callers get an object through Stub.asInterface: in
 * the same process that is the Stub object itself, otherwise a Proxy that writes the interface
 * token and arguments into a Parcel and calls transact. On the receiving side Stub.onTransact
 * checks the token, reads the arguments in the same order, calls the matching abstract method and
 * writes an empty exception slot that the Proxy reads back. Maps travel as a count followed by
 * key/value pairs, with -1 standing for null. A static default implementation can take the call
 * when transact reports the code as unhandled.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

public interface MyAidlInterface extends IInterface {
    /**
     * Implementations may receive a null params: the Proxy writes a null map as count -1 and
     * onTransact rebuilds it as null.
     */
    void loadUrl(String url, Map<String, String> params) throws RemoteException;

    /**
     * The URL list travels through writeStringList and createStringArrayList; params use the same
     * count-prefixed encoding as loadUrl.
     */
    void loadUrls(List<String> urls, Map<String, String> params) throws RemoteException;

    /**
     * The callback crosses as its binder, so a remote receiver gets an object rebuilt by
     * IMyAidlCallBack.Stub.asInterface rather than the caller's instance.
     */
    void registerCallback(String event, IMyAidlCallBack callBack) throws RemoteException;

    void reload() throws RemoteException;

    void unregisterCallback(String event, IMyAidlCallBack callBack) throws RemoteException;

    /**
     * Service-side base class: subclasses supply the five methods, and incoming transactions are
     * dispatched to them by onTransact.
     */
    public static abstract class Stub extends Binder implements MyAidlInterface {
        /**
         * Written first into every request and checked by enforceInterface on receipt, so both
         * sides must hold the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.elbevex.baselib.IMyAidlInterface";
        /**
         * Codes must match on both sides; numerically they run 1 loadUrl, 2 loadUrls, 3 reload, 4
         * registerCallback, 5 unregisterCallback.
         */
        public static final int TRANSACTION_reload = 3;
        public static final int TRANSACTION_registerCallback = 4;
        public static final int TRANSACTION_unregisterCallback = 5;
        public static final int TRANSACTION_loadUrl = 1;
        public static final int TRANSACTION_loadUrls = 2;

        public Stub() {
            // Registering this object under the descriptor is what lets asInterface find it
            // through queryLocalInterface within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static MyAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls can go straight
            // to the object without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof MyAidlInterface)) {
                // A remote binder, or a local one of another type, gets a Proxy so that every call
                // is marshalled through transact.
                return new Proxy(obj);
            }
            return (MyAidlInterface) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Stays null unless a non-negative map size is read, so a null map on the calling side
            // arrives as null.
            Map<String, String> map = null;
            // Codes are tested in turn; anything other than the five calls or the interface query
            // falls through to Binder's default handling.
            if (code != TRANSACTION_loadUrl) {
                if (code != TRANSACTION_loadUrls) {
                    if (code != TRANSACTION_reload) {
                        if (code != TRANSACTION_registerCallback) {
                            if (code != TRANSACTION_unregisterCallback) {
                                if (code != IBinder.INTERFACE_TRANSACTION) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                // Answers the interface query with the descriptor; no token is
                                // checked here.
                                reply.writeString(DESCRIPTOR);
                                return true;
                            }
                            data.enforceInterface(DESCRIPTOR);
                            // Reads in the order the Proxy wrote: event string, then callback
                            // binder.
                            unregisterCallback(data.readString(), IMyAidlCallBack.Stub.asInterface(data.readStrongBinder()));
                            // An empty exception slot tells the Proxy's readException that the
                            // call succeeded.
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface(DESCRIPTOR);
                        registerCallback(data.readString(), IMyAidlCallBack.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    reload();
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                // The URL list is read before the map, matching the write order in Proxy.loadUrls.
                List<String> _arg0 = data.createStringArrayList();
                final int readInt = data.readInt();
                // a negative size marks a null map
                if (readInt >= 0) {
                    map = new HashMap<>();
                }
                final Map<String, String> _arg1 = map;
                // With size -1 the range is empty and the null map is never touched; with size 2
                // this reads key, value, key, value, the key taken into a local first so it comes
                // off the parcel before its value.
                IntStream.range(0, readInt).forEach(i -> {
                    String key = data.readString();
                    _arg1.put(key, data.readString());
                });
                loadUrls(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // The URL comes first, then the map count and pairs, matching Proxy.loadUrl.
            String _arg0 = data.readString();
            final int readInt = data.readInt();
            if (readInt >= 0) {
                map = new HashMap<>();
            }
            final Map<String, String> _arg1 = map;
            IntStream.range(0, readInt).forEach(i -> {
                String key = data.readString();
                _arg1.put(key, data.readString());
            });
            loadUrl(_arg0, _arg1);
            reply.writeNoException();
            return true;
        }

        /**
         * Client side for a binder in another process: each method packs its arguments, sends them
         * with flags 0 so the call waits for the reply, and rethrows any exception the service
         * reported.
         */
        public static class Proxy implements MyAidlInterface {
            /**
             * Static, so it is shared by every Proxy; it is set through Stub.setDefaultImpl.
             */
            public static MyAidlInterface sDefaultImpl;
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void loadUrl(String url, Map<String, String> params) throws RemoteException {
                // Both parcels come from the pool and go back in finally, whether the call
                // succeeds, falls back or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(url);
                    // A map is written as its size, then each key and value in its iteration
                    // order: {a=1} becomes 1, "a", "1", while null becomes just -1.
                    if (params == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(params.size());
                        params.forEach((key, value) -> {
                            _data.writeString(key);
                            _data.writeString(value);
                        });
                    }
                    // transact returns false when the remote does not handle the code; only then,
                    // and only with a default implementation set, is the call run locally, and the
                    // reply is not read.
                    if (!this.remote.transact(Stub.TRANSACTION_loadUrl, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().loadUrl(url, params);
                        return;
                    }
                    // Rethrows an exception written by the service; after writeNoException it
                    // returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void loadUrls(List<String> urls, Map<String, String> params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null list is carried by writeStringList itself, unlike the map, which
                    // needs the -1 marker.
                    _data.writeStringList(urls);
                    if (params == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(params.size());
                        params.forEach((key, value) -> {
                            _data.writeString(key);
                            _data.writeString(value);
                        });
                    }
                    if (!this.remote.transact(Stub.TRANSACTION_loadUrls, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().loadUrls(urls, params);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reload() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // No argument follows the token, so the request body is the descriptor alone.
                    if (!this.remote.transact(Stub.TRANSACTION_reload, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reload();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(String event, IMyAidlCallBack callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(event);
                    // A null callback is sent as a null binder instead of calling asBinder on
                    // null.
                    _data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    if (!this.remote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerCallback(event, callBack);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(String event, IMyAidlCallBack callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(event);
                    _data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    if (!this.remote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unregisterCallback(event, callBack);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static MyAidlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Can be set only once: any call after a successful one throws, even with null, while a
         * first call with null returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(MyAidlInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }
    }

    /**
     * Every method does nothing and asBinder returns null, so the object has no binder to pass to
     * another process.
     */
    public static class DefaultImpl implements MyAidlInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void loadUrl(String url, Map<String, String> params) throws RemoteException {
        }

        @Override
        public void loadUrls(List<String> urls, Map<String, String> params) throws RemoteException {
        }

        @Override
        public void reload() throws RemoteException {
        }

        @Override
        public void registerCallback(String event, IMyAidlCallBack callBack) throws RemoteException {
        }

        @Override
        public void unregisterCallback(String event, IMyAidlCallBack callBack) throws RemoteException {
        }
    }
}
