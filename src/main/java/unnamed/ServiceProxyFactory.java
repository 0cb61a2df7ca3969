/*
 * Receives incoming binder transactions for one service interface and turns each into a call on an
 * abstract method that a concrete subclass supplies. The constructor registers the object under an
 * interface descriptor string. That lets asInterface hand same-process callers the object itself,
 * while other processes get a MocamServiceProxy wrapping the binder. onTransact is the dispatcher:
 * for each numbered code it checks the caller's interface token, reads arguments from the data
 * parcel in a fixed order, invokes the matching callRemote method, then writes a no-exception
 * marker and any result into the reply. The read order per code and the reply layout form a
 * contract the calling side must match exactly.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Abstract because it implements MocamService yet defines none of the callRemote methods that
 * onTransact invokes; a subclass supplies them, and this class only does the parcel marshalling
 * around them. Being a Binder, an instance can be passed to other processes, which reach it only
 * through onTransact.
 */
public abstract class ServiceProxyFactory extends Binder implements MocamService {
    public ServiceProxyFactory() {
        // Registering the object under the descriptor is what makes queryLocalInterface on this
        // binder return the object itself, so asInterface in the same process can skip the proxy;
        // the same string is echoed by INTERFACE_TRANSACTION and checked by every enforceInterface
        // call below, so all occurrences must stay identical.
        attachInterface(this, "com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
    }

    /** Returns the in-process implementation if there is one, otherwise a proxy around the binder. */
    public static MocamService asInterface(IBinder binder) {
        // A null binder gives null rather than a proxy around nothing, so callers must check the
        // result before use.
        if (binder == null) {
            return null;
        }
        // For a binder living in this process, queryLocalInterface returns whatever was attached
        // under this descriptor, such as an instance set up by the constructor above; for a binder
        // from another process it returns null.
        IInterface localInterface = binder.queryLocalInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
        // Only an attached object that really is a MocamService is returned as is, so same-process
        // calls run directly without parcels; anything else, including a null lookup or an object
        // of another type registered under the same string, is wrapped in a new MocamServiceProxy
        // on every call.
        return (localInterface == null || !(localInterface instanceof MocamService)) ? new MocamServiceProxy(binder) : (MocamService) localInterface;
    }

    /**
     * The stub is itself the binder, so sending this object to another process sends the Binder
     * whose onTransact receives the calls.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int cmd, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Declared once because all cases share the switch body's scope: service is used only by
        // code 1, b1 only by code 27, and value holds the int result for most codes.
        ServiceCallback service;
        boolean b1;
        boolean b2;
        // b3 starts true and is only ever cleared, in codes 18 and 115, where it carries the
        // second boolean argument; each onTransact call gets a fresh local, so no value carries
        // over between transactions.
        boolean b3 = true;
        int value;
        switch (cmd) {
            default:
                // Codes not listed here go to Binder's own handling, which covers the platform's
                // built-in transaction codes and returns false for codes it does not recognise,
                // telling the caller the transaction was not handled.
                return super.onTransact(cmd, data, reply, flags);
            case INTERFACE_TRANSACTION:
                // Answers a descriptor query with the interface string alone, without the
                // no-exception marker, which is how a caller's getInterfaceDescriptor learns what
                // this binder implements.
                reply.writeString("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                return true;
            case 1:
                // enforceInterface reads the interface token the caller must have written first
                // with writeInterfaceToken and throws SecurityException if it names another
                // interface; it has to run before any argument is read because the token sits at
                // the front of the parcel. The same check opens every case below.
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // The only argument of code 1 is a binder object; it is null when the caller
                // passed no callback.
                IBinder binder1 = data.readStrongBinder();
                if (binder1 == null) {
                    // A null binder is forwarded as a null callback, so callRemote1 must cope with
                    // null.
                    service = null;
                } else {
                    // Looks for a same-process object registered under the callback's own
                    // descriptor, the same local-or-proxy choice that asInterface makes for this
                    // service.
                    IInterface iInterface1 = binder1.queryLocalInterface("com.cmcc.wallet.mocam.aidl.MessageDispatcher");
                    if (iInterface1 == null || !(iInterface1 instanceof ServiceCallback)) {
                        // A callback from another process, or an attached object of the wrong
                        // type, is wrapped so that calls on it travel back over the binder.
                        service = new MessageDispatcherProxy(binder1);
                    } else {
                        // A callback from this process is used directly, with no parcel round
                        // trip.
                        service = (ServiceCallback) iInterface1;
                    }
                }
                callRemote1(service);
                // Code 1 returns nothing, so the reply holds only the no-exception marker; if
                // callRemote1 throws, this line is never reached and no marker is written.
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Codes 2, 17, 54 and 98 are the other calls without a result; like code 1 they
                // reply with the marker alone.
                callRemote2();
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                int val3 = callRemote3();
                reply.writeNoException();
                // The reply layout is marker first, then the int; a caller that reads the
                // exception status before the result depends on this order, and swapping the two
                // writes would make it misread both.
                reply.writeInt(val3);
                return true;
            case 4:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                int val4 = callRemote4();
                reply.writeNoException();
                reply.writeInt(val4);
                return true;
            case 5:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Java evaluates arguments left to right, so the string is read before the byte;
                // the caller must write them in that order, and reordering the reads here would
                // shift every later value.
                value = callRemote5(data.readString(), data.readByte());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 6:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Codes 5, 6 and 8 share this layout of one string followed by one byte, so the
                // same caller-side write sequence fits all three.
                value = callRemote6(data.readString(), data.readByte());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 7:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // The array arrives as a length followed by that many strings; createStringArray
                // yields null when the caller wrote a null array, so callRemote7 may receive null.
                value = callRemote7(data.createStringArray());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 8:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote8(data.readString(), data.readByte());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 9:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Single string arguments, here and in many codes below, may arrive as null, since
                // readString returns null for a null written by the caller.
                value = callRemote9(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 10:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote10(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 11:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Codes with no arguments still run enforceInterface, so their data parcel must
                // carry the interface token even when it carries nothing else.
                value = callRemote11();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 12:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote12();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 13:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote13();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 14:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Codes 14, 15, 16 and 97 return a string instead of an int; writeString accepts
                // null, so an implementation may return null and the caller reads null back.
                String str14 = callRemote14();
                reply.writeNoException();
                reply.writeString(str14);
                return true;
            case 15:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                String str15 = callRemote15();
                reply.writeNoException();
                reply.writeString(str15);
                return true;
            case 16:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                String str16 = callRemote16();
                reply.writeNoException();
                reply.writeString(str16);
                return true;
            case 17:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Reads one string and replies with the marker only; no value is written back.
                callRemote17(data.readString());
                reply.writeNoException();
                return true;
            case 18:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Booleans travel as ints: any nonzero value becomes true, not only 1. For
                // example, incoming ints 7 and 0 give b2 true and b3 false.
                if (data.readInt() != 0) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                // The second int decides b3, which keeps its initial true unless this int is zero.
                if (data.readInt() == 0) {
                    b3 = false;
                }
                // Both booleans are settled before the call, first int then second, matching the
                // parameter order of callRemote18.
                value = callRemote18(b2, b3);
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 19:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote19();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 20:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote20(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 21:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // A string then two ints; the first readInt becomes the second parameter and the
                // second readInt the third, so only the caller's write order decides which int
                // lands where.
                value = callRemote21(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 22:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Nothing in the parcel labels the two ints; their position alone tells
                // callRemote22 which is which.
                value = callRemote22(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 23:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote23(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 24:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote24(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 25:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Two strings then an int, consumed strictly in that order.
                value = callRemote25(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 26:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Five mixed arguments: two strings, two ints, then a byte that the caller must
                // have written with writeByte so that readByte reads it back.
                value = callRemote26(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readByte());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 27:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Code 27 is the only call here whose result is a boolean.
                b1 = callRemote27(data.readInt());
                reply.writeNoException();
                // The boolean result goes back as the int 1 for true and 0 for false, the same
                // encoding the boolean arguments use.
                if (b1) {
                    value = 1;
                } else {
                    value = 0;
                }
                reply.writeInt(value);
                return true;
            case 28:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote28(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 29:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote29();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 30:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Same int-to-boolean rule as code 18: nonzero means true.
                if (data.readInt() != 0) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                // The boolean's int comes before the string in the parcel, since b2 is decoded
                // before readString runs.
                value = callRemote30(b2, data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 31:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote31(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 32:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote32();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 33:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote33(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 34:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote34(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 35:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote35(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 36:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Three strings, read in parameter order.
                value = callRemote36(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 37:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote37();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 38:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote38();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 39:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote39();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 40:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote40();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 41:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote41(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 42:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Nine arguments read in one expression: two doubles, an int, two strings and four
                // ints. Each read advances the parcel position, so the caller must write exactly
                // this sequence; an extra or missing value would misalign every later read.
                value = callRemote42(data.readDouble(), data.readDouble(), data.readInt(), data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 43:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // The same two leading doubles as code 42, followed by a single int.
                value = callRemote43(data.readDouble(), data.readDouble(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 44:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Two doubles, three strings, then four ints.
                value = callRemote44(data.readDouble(), data.readDouble(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 45:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Two doubles, two strings, then four ints: one string fewer than code 44.
                value = callRemote45(data.readDouble(), data.readDouble(), data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 46:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote46();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 47:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote47();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 48:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote48(data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 49:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote49();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 50:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote50(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 51:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // The boolean is decoded inline with the same nonzero rule, after the string has
                // been read.
                value = callRemote51(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 52:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote52(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 53:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote53(data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 54:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Two ints and a string in, nothing written back but the marker.
                callRemote54(data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            case 55:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote55(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 56:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote56(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 57:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Codes 57 to 59 each read one long, which takes eight bytes in the parcel, so the
                // caller must write it with writeLong rather than writeInt.
                value = callRemote57(data.readLong());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 58:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote58(data.readLong());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 59:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote59(data.readLong());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 60:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // A long followed by a string.
                value = callRemote60(data.readLong(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 61:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote61();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 62:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote62();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 63:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Thirteen strings in a row; the nth readString feeds the nth parameter, so the
                // caller must supply all thirteen in the same order, writing null for any it has
                // no value for.
                value = callRemote63(data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 64:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote64(data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 65:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote65(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 66:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Same thirteen-string layout as code 63.
                value = callRemote66(data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 67:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote67(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 68:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Twelve strings, one fewer than codes 63 and 66, so a write sequence built for
                // those codes would leave one string unread here.
                value = callRemote68(data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 69:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote69(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 70:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote70(data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 71:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Most of codes 71 to 82 begin with two strings and two ints and differ only in
                // how many strings follow: none, one, or three in code 80.
                value = callRemote71(data.readString(), data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 72:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote72(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 73:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Code 73 breaks that pattern with a single string before its two ints.
                value = callRemote73(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 74:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote74(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 75:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote75(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 76:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote76(data.readString(), data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 77:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote77(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 78:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote78(data.readString(), data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 79:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote79(data.readString(), data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 80:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Two strings, two ints, then three strings: seven values in all.
                value = callRemote80(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 81:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote81(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 82:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote82(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 83:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote83(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 84:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote84(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 85:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote85(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 86:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote86(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 87:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote87(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 88:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote88(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 89:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote89(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 90:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote90(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 91:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote91(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 92:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote92(data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 93:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote93(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 94:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote94(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 95:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote95(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 96:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote96();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 97:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // A string result, written after the marker just as the int results are.
                String str97 = callRemote97();
                reply.writeNoException();
                reply.writeString(str97);
                return true;
            case 98:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Reads one string and returns nothing, like code 17.
                callRemote98(data.readString());
                reply.writeNoException();
                return true;
            case 99:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote99(data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 100:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote100();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 101:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote101();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 102:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Two ints come before two strings here, the reverse of the string-first layouts
                // above.
                value = callRemote102(data.readInt(), data.readInt(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 103:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote103();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 104:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote104();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 105:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // An int, then four strings.
                value = callRemote105(data.readInt(), data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 106:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote106();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 107:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote107();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 108:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote108(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 109:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote109();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 110:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote110();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 111:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote111(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 112:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote112(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 113:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote113();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 114:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote114();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 115:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Same two-int boolean decoding as code 18, here feeding callRemote115.
                if (data.readInt() != 0) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                if (data.readInt() == 0) {
                    b3 = false;
                }
                // Both flags are fixed before the call; incoming ints 0 and 3, for instance, give
                // false and true.
                value = callRemote115(b2, b3);
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 116:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote116(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 117:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote117(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 118:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote118(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 119:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote119();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 120:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // A long then three strings.
                value = callRemote120(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 121:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // A single boolean decoded inline: 0 gives false, any other int gives true.
                value = callRemote121(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 122:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote122(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 123:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote123();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 124:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Same seven-value layout as code 80: two strings, two ints, three strings.
                value = callRemote124(data.readString(), data.readString(), data.readInt(),
                        data.readInt(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 125:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Five strings, read in parameter order.
                value = callRemote125(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 126:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote126();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 127:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote127(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 128:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote128();
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 129:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                value = callRemote129(data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            case 130:
                data.enforceInterface("com.cmcc.wallet.mocam.aidl.MocamServiceBinder");
                // Code 130 is the highest code handled; any number above it, other than
                // INTERFACE_TRANSACTION, falls to the default branch and Binder's own handling.
                value = callRemote130(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(value);
                return true;
        }
    }
}
