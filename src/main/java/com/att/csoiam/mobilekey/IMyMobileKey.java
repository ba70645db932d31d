/*
 * Defines a two-method Binder IPC contract with its Stub and Proxy pair, in the shape Android's
 * AIDL tool produces. A caller passes an IBinder to asInterface. In the same process it gets the
 * local Stub implementation directly; otherwise it gets a Proxy that writes the descriptor token
 * and the arguments into a Parcel and calls transact. On the service side, Stub.onTransact checks
 * the token, reads the arguments in the order the Proxy wrote them, calls the concrete subclass's
 * method and writes a no-exception header and then the string result. Both sides share DESCRIPTOR
 * and the transaction codes, so each method's write and read order must stay in step.
 */
package com.att.csoiam.mobilekey;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/********************************************************************************
 * The interface for the service
 *
 ********************************************************************************
 */
public interface IMyMobileKey extends IInterface {

    /**
     * Implemented by a concrete Stub subclass in the service; callers in other processes reach it
     * through Proxy, so transport failures surface as RemoteException.
     */
    public String getIccAuthN(String eapIdentity, String challenge, int authType, int appType) throws RemoteException;
    public String getAkaChallengeRsp(String akaChallenge) throws RemoteException;


    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IMyMobileKey {
        /**
         * Written by Proxy as the interface token and checked by enforceInterface in onTransact;
         * it is also the key for queryLocalInterface, so both processes must use the identical
         * string.
         */
        private static final String DESCRIPTOR = "com.att.csoiam.mobilekey.IMyMobileKey";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // returns it to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMyMobileKey interface,
         * generating a proxy if needed.
         */
        public static IMyMobileKey asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            // Non-null only when the binder is a local object attached under DESCRIPTOR; such
            // calls then skip parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin !=null)&&(iin instanceof IMyMobileKey))) {
                return ((IMyMobileKey)iin);
            }
            // A remote binder is wrapped so that every call is marshalled through transact.
            return new IMyMobileKey.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's interface-descriptor query without calling any
                    // method.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getIccAuthN: {
                    // Throws SecurityException if the caller's token differs from DESCRIPTOR,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    //pick up the param from parcel data
                    String _arg0 = data.readString();
                    // The reads follow the Proxy's write order (two strings, then two ints);
                    // changing either side alone would assign values to the wrong parameters.
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    //call the real implementation
                    String _result = this.getIccAuthN(_arg0, _arg1, _arg2, _arg3);
                    // Proxy calls readException before readString, so this header must be written
                    // before the result.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAkaChallengeRsp: {
                    data.enforceInterface(DESCRIPTOR);
                    //pick up the param from parcel data
                    String _arg0 = data.readString();
                    //call the real implementation
                    String _result = this.getAkaChallengeRsp(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        // the proxy of implementation
        private static class Proxy implements IMyMobileKey {
            private IBinder mRemote;
            Proxy(IBinder remote) {
                mRemote = remote;
            }
            public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            //================ the stuff for the proxy interface ================
            @Override
            public String getIccAuthN(String eapIdentity, String challenge, int authType, int appType)throws RemoteException {
                // parceling
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // result
                String result;
                try {
                    // The token goes first because the Stub's enforceInterface reads it before any
                    // argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eapIdentity);
                    data.writeString(challenge);
                    data.writeInt(authType);
                    data.writeInt(appType);
                    // Flag 0 makes this a blocking two-way call that returns only once the reply
                    // is filled.
                    mRemote.transact(Stub.TRANSACTION_getIccAuthN, data, reply, 0);
                    // Rethrows any exception the service recorded in the reply, so no result is
                    // read in that case.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Runs even when transact or readException throws, so both pooled parcels are
                    // always returned.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getAkaChallengeRsp(String akaChallenge) throws RemoteException {
                // parceling
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // result
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(akaChallenge);
                    mRemote.transact(Stub.TRANSACTION_getAkaChallengeRsp, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
        /**
         * These codes identify the method across processes; both sides must agree on them,
         * starting from FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_getIccAuthN = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getAkaChallengeRsp = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }

}
