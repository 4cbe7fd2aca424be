/*
 * Rebuilds a GoogleSignInAccount from a Parcel in the SafeParcelable layout, where each field
 * starts with a header int whose low 16 bits give its id. createFromParcel reads headers until the
 * parcel position reaches q and sends ids 1 to 12 to typed readers. Any other id goes to p. The
 * collected values then go to the constructor, and fields missing from the parcel keep null, or 0
 * for the int and the long.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // q bounds the loop: reading continues only while dataPosition is below it.
        int q = SafeParcelReader.q(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        while (parcel.dataPosition() < q) {
            // The full header is passed to each reader along with the parcel, so it consumes that
            // field's body before the next header is read.
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ('\uffff' & readInt) {
                case 1:
                    i = SafeParcelReader.m(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    uri = (Uri) SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    // Field 8 is the only long; if it is absent, j stays 0.
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    // Field 10 is a list of Scope objects rebuilt with Scope.CREATOR, and it stays
                    // null if absent.
                    arrayList = SafeParcelReader.createTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    str7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 12:
                    str8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                // An id outside 1 to 12 sets no local and is passed to p with its header.
                default:
                    SafeParcelReader.p(parcel, readInt);
                    break;
            }
        }
        // Called once after the loop, with the same q used to bound it.
        SafeParcelReader.i(parcel, q);
        // Arguments follow field-id order 1 to 12, with j (id 8) between str5 (id 7) and str6 (id
        // 9). Adding a field needs both a case and a slot here.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
