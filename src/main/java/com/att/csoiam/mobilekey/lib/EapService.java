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


    String loadImsi() throws RemoteException;
    String loadChallengeResponse(String paramString) throws RemoteException;



    abstract class Stub extends Binder implements EapService {
        private static final String DESCRIPTOR = "com.att.csoiam.mobilekey.lib.EapService";
        static final int TRANSACTION_loadImsi = 1;
        static final int TRANSACTION_loadChallengeResponse = 2;


        public Stub(){
            this.attachInterface(this, "com.att.csoiam.mobilekey.lib.EapService");

        }


        public static EapService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("com.att.csoiam.mobilekey.lib.EapService");
                return (EapService)(iInterface != null && iInterface instanceof EapService ? (EapService)iInterface : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }


        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String result;
            switch ( code) {
                case 1598968902:
                    reply.writeString("com.att.csoiam.mobilekey.lib.EapService");
                    return true;
                case TRANSACTION_loadImsi: //= 1
                    data.enforceInterface("com.att.csoiam.mobilekey.lib.EapService");
                    String str2 = this.loadImsi();
                    reply.writeNoException();
                    reply.writeString(str2);
                    return true;
                case TRANSACTION_loadChallengeResponse: //2
                    data.enforceInterface("com.att.csoiam.mobilekey.lib.EapService");
                    result = this.loadChallengeResponse(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;



            }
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
                return "com.att.csoiam.mobilekey.lib.EapService";
            }

            public String loadImsi() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String result;
                try {
                    _data.writeInterfaceToken("com.att.csoiam.mobilekey.lib.EapService");
                    this.mRemote.transact(Stub.TRANSACTION_loadImsi, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public String loadChallengeResponse(String voltpek) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String result;
                try {
                    _data.writeInterfaceToken("com.att.csoiam.mobilekey.lib.EapService");
                    _data.writeString(voltpek);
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
