/*
 * AIDL-style Binder interface with two string-returning calls. Stub is the receiving side: it
 * registers itself under DESCRIPTOR, and onTransact maps codes 1 and 2 to loadImsi and
 * loadChallengeResponse, writing a no-exception marker before the result. Proxy is the calling
 * side: it writes the interface token and any argument, transacts synchronously, reads the
 * exception marker then the string, and recycles both parcels. Both sides must agree on
 * descriptor, codes and parcel order.
 */
package com.att.csoiam.mobilekey.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL for the EapService.
 *
 */
public interface EapService extends IInterface {


    /**
     * Returns a single comma-joined string rather than separate values.
     */
    String loadImsi() throws RemoteException;
    /**
     * Challenge and response travel as plain strings.
     */
    String loadChallengeResponse(String challenge) throws RemoteException;



    abstract class Stub extends Binder implements EapService {
        private static final String DESCRIPTOR = "com.att.csoiam.mobilekey.lib.EapService";
        /**
         * Codes begin at 1, the first user transaction code; Stub and Proxy must use the same
         * numbers.
         */
        static final int TRANSACTION_loadImsi = 1;
        static final int TRANSACTION_loadChallengeResponse = 2;


        public Stub(){
            // Lets queryLocalInterface find this object when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);

        }


        /**
         * Null gives null; a same-process binder returns the Stub itself so calls skip parceling;
         * any other binder is wrapped in a Proxy.
         */
        public static EapService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                return iInterface instanceof EapService ? (EapService)iInterface : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }


        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String result;
            switch ( code) {
                // Answers the framework's interface query with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_loadImsi:
                    // Rejects a parcel whose leading token is not DESCRIPTOR, matching
                    // writeInterfaceToken in Proxy.
                    data.enforceInterface(DESCRIPTOR);
                    result = this.loadImsi();
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case TRANSACTION_loadChallengeResponse:
                    data.enforceInterface(DESCRIPTOR);
                    result = this.loadChallengeResponse(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;



            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }


        private static class Proxy implements EapService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public String loadImsi() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous, blocking until the reply parcel is
                    // filled.
                    this.mRemote.transact(Stub.TRANSACTION_loadImsi, _data, _reply, 0);
                    // Rethrows an exception written by the remote side before any result is read.
                    _reply.readException();
                    result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public String loadChallengeResponse(String challenge) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Token then challenge: the same order onTransact reads them.
                    _data.writeString(challenge);
                    this.mRemote.transact(Stub.TRANSACTION_loadChallengeResponse, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }




        }


    }
}
