/*
 * Rebuilds Parcelable objects from an Android Parcel, and the integer kind given at construction
 * picks the target type, so one class serves as the Parcelable.Creator for many types.
 * createFromParcel switches on kind. Most branches read a header-delimited object: they take its
 * end position from ParcelReader.validateObjectHeader, loop over tagged fields dispatching on each
 * header's field id, pass unknown ids to ParcelReader.skipUnknownField, check the final position
 * against end, and then call the target constructor. A few branches instead read bare values in a
 * fixed order with no tags. newArray switches on the same kind values, so a kind added to one
 * method needs a matching case in the other.
 */
package app.parcel;

import parcelio.ParcelReader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.activity.result.IntentSenderRequest;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableShort;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.zzq;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.internal.ParcelableSparseIntArray;

import text.Formatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import intrinsics.Intrinsics;
import parcelerror.ParcelParseException;

/**
 * A Parcelable.Creator with no state besides kind. Kind values 0 through 28 each select one type
 * in both methods, and every other value, negative ones included, falls through to the default
 * branch that builds BadgeState$State.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * Stores kind without checking it. An out-of-range value is not rejected here; it later
     * reaches the default branch of both switches, so a wrong kind yields BadgeState$State objects
     * rather than an error at construction.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object from parcel starting at its current data position and leaves the position
     * just past what it consumed. The caller must position the parcel at the start of the object's
     * data for the selected kind.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case's read format must match what the writer put for that type. In tagged cases
        // only the field id decides which local variable receives a value, and in untagged cases
        // only the order of reads does.
        switch (this.kind) {
            case 9: {
                // Kinds 9, 10, 11 and 8 read one untagged value with no header and no end check.
                // The writer must therefore have put exactly that primitive at the current
                // position, or the result silently takes whatever bytes are there.
                double readDouble = parcel.readDouble();
                ObservableDouble observableDouble = new ObservableDouble();
                observableDouble.t = readDouble;
                return observableDouble;
            }
            case 10: {
                int readInt = parcel.readInt();
                ObservableInt observableInt = new ObservableInt();
                observableInt.t = readInt;
                return observableInt;
            }
            case 11: {
                // The value travels as a full int and is narrowed here, keeping the low 16 bits.
                // For example, a written 70000 becomes 70000 - 65536 = 4464, and 40000 becomes
                // -25536.
                short readShort = (short) parcel.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.t = readShort;
                return observableShort;
            }
            case 12: {
                // The returned end is used as the absolute data position where this object's
                // fields stop. Every tagged case loops while dataPosition is below it, so the
                // fields of one object are never read past into the next.
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits as the field id, so a
                    // header of 0x00050003 dispatches to case 3. The ParcelReader calls still
                    // receive the full header, not just the id.
                    switch ((char) header) {
                        case 1:
                            // Fields may arrive in any order and any may be missing. A missing id
                            // leaves its variable at its initial value, 0 or null here, and a
                            // repeated id overwrites the earlier value with the later one.
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstList = ParcelReader.createStringList(parcel, header);
                            break;
                        case 3:
                            secondList = ParcelReader.createStringList(parcel, header);
                            break;
                        case 4:
                            thirdList = ParcelReader.createStringList(parcel, header);
                            break;
                        case 5:
                            fourthList = ParcelReader.createStringList(parcel, header);
                            break;
                        case 6:
                            fifthList = ParcelReader.createStringList(parcel, header);
                            break;
                        default:
                            // Ids the switch does not recognize go to skipUnknownField with their
                            // full header, so the loop moves on to the next field instead of
                            // failing on fields this reader does not handle.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // After the loop, ensureAtEnd is given end so the final position can be compared
                // with the limit that came from the object header.
                ParcelReader.ensureAtEnd(parcel, end);
                // The five lists reach the constructor in field-id order 2 through 6 after
                // versionCode from id 1. Each list left null means that id never appeared.
                return new zzs(versionCode, firstList, secondList, thirdList, fourthList, fifthList);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Records which field ids were present in the parcel.
                HashSet presentFields = new HashSet<>();
                int versionCode = 0;
                String str = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            // An id goes into presentFields only when its field is actually read,
                            // so zzw receives the set of ids seen in this parcel. Because
                            // presentFields is a HashSet, a repeated id is stored once while its
                            // variable keeps the last value read.
                            presentFields.add(1);
                            break;
                        case 2:
                            str = ParcelReader.createString(parcel, header);
                            presentFields.add(2);
                            break;
                        case 3:
                            number = ParcelReader.readInt(parcel, header);
                            presentFields.add(3);
                            break;
                        case 4:
                            bytes = ParcelReader.createByteArray(parcel, header);
                            presentFields.add(4);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            presentFields.add(5);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) ParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                            presentFields.add(6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // The loop exits only once the position is at or past end, so this inline check
                // fires only when the last field read ran beyond end. For example, with end 120 a
                // final field finishing at 128 throws ParcelParseException, whose message is built
                // from end by Formatter.concat.
                if (parcel.dataPosition() != end) {
                    String message = Formatter.concat(end, "Overread allowed size end=");
                    throw new ParcelParseException(message, parcel);
                }
                // Arguments follow presentFields in field-id order 1 through 6. number, from id 3,
                // sits between str and bytes.
                return new zzw(presentFields, versionCode, str, number, bytes, pendingIntent, deviceMetaData);
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList scopes = null;
                String firstString = null;
                Account account = null;
                String secondString = null;
                String thirdString = null;
                Bundle bundle = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is a typed list, and Scope.CREATOR decodes each element. The
                            // constructor below takes all nine values in field-id order 1 through
                            // 9, so a new id needs both a case here and a constructor slot.
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            firstString = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            secondString = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            thirdString = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            thirdFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The three booleans default to false when their ids 3, 4 and 8 are absent, and
                // the strings, account and bundle default to null.
                return new AuthorizationRequest(scopes, firstString, firstFlag, secondFlag, account, secondString, thirdString, thirdFlag, bundle);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is recognized and every other id is skipped. A parcel without id 1
                    // yields BeginSignInResult with a null PendingIntent.
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BeginSignInResult(pendingIntent);
            }
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int number = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 4 are strings, 5 is a boolean and 6 an int. The constructor takes
                    // them in the same order, with flag defaulting to false and number to 0 when
                    // absent.
                    switch ((char) header) {
                        case 1:
                            firstString = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondString = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            thirdString = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            fourthString = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            number = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetSignInIntentRequest(firstString, secondString, thirdString, fourthString, flag, number);
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same single-field shape as kind 15: id 1 gives the PendingIntent, and
                    // anything else is skipped.
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Again only id 1 is read. Without it SavePasswordResult is built with a null
                    // PendingIntent.
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SavePasswordResult(pendingIntent);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String id = null;
                String password = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 fills id and id 2 fills password. Any other id takes the middle branch
                    // and is skipped; the else branch is reached only for id 2.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        id = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        password = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignInPassword(id, password);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 is the string list and id 2 the string, but zag takes them in the
                    // reverse order, string first. Swapping the arguments would not compile, but
                    // it is worth keeping in mind when adding fields.
                    if (fieldId == 1) {
                        list = ParcelReader.createStringList(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zag(str, list);
            }
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ConnectionResult connectionResult = null;
                int versionCode = 0;
                zav response = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 fills versionCode, id 2 a ConnectionResult and id 3 a zav, each nested
                    // object decoded by its own CREATOR. The constructor below takes them in id
                    // order.
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        response = (zav) ParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zak(versionCode, connectionResult, response);
            }
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                byte[] bytes = null;
                Bundle bundle = null;
                long longValue = 0L;
                int versionCode = 0;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        str = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        // readLong serves id 3 so a 64-bit value is taken for this field, while
                        // ids 2 and 1000 read ints.
                        longValue = ParcelReader.readLong(parcel, header);
                    } else if (fieldId == 4) {
                        bytes = ParcelReader.createByteArray(parcel, header);
                    } else if (fieldId == 5) {
                        bundle = ParcelReader.createBundle(parcel, header);
                    } else if (fieldId != 1000) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // versionCode from id 1000 comes first in the constructor, followed by ids 1
                // through 5 in order.
                return new ProxyRequest(versionCode, str, number, longValue, bytes, bundle);
            }
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int height = 0;
                Uri uri = null;
                int width = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1 to 4 map in order to versionCode, uri, width and height. Width and
                    // height stay 0 if their ids are missing, and uri stays null.
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (fieldId == 3) {
                        width = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        height = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new WebImage(versionCode, uri, width, height);
            }
            case 24: {
                // This kind is untagged. A count comes first, then an int array of keys and an int
                // array of values, and both arrays are allocated with exactly size entries before
                // readIntArray fills them.
                int size = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size);
                int[] keys = new int[size];
                int[] values = new int[size];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                // Keys and values pair up by index. Because SparseIntArray.put replaces an
                // existing mapping, a key that appears twice keeps the value at its later index.
                for (int index = 0; index < size; index++) {
                    parcelableSparseIntArray.put(keys[index], values[index]);
                }
                return parcelableSparseIntArray;
            }
            case 25: {
                // The parcel is checked for null before any read. The IntentSender read right
                // after is then required to be non-null by checkNotNull, while the Intent read
                // next may stay null.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(readParcelable);
                // Java evaluates constructor arguments left to right, so the Intent is read before
                // the two ints, and the first int read fills the third argument. Reordering these
                // arguments would change which parcel value lands in which slot.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only ids 2 and 5 are read, and ids 1, 3, 4 and any others are skipped. A
                    // missing id 5 leaves googleSignInOptions null.
                    if (fieldId == 2) {
                        str = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) ParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignInConfiguration(str, googleSignInOptions);
            }
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // This long starts at -1 rather than 0, so a parcel without id 3 builds Feature
                // with -1 as its long value, while number still defaults to 0.
                long longValue = -1;
                int number = 0;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        str = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        longValue = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor order differs from the id order: id 2's number comes first, then
                // id 3's long, then id 1's string.
                return new Feature(number, longValue, str);
            }
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                int secondNumber = 0;
                boolean flag = false;
                int firstNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 is a boolean, id 2 a string, id 3 fills firstNumber and id 4 fills
                    // secondNumber.
                    if (fieldId == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        str = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        firstNumber = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondNumber = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // zzq takes the two ints first, ids 3 then 4, followed by the string from id 2 and
                // the flag from id 1.
                return new zzq(firstNumber, secondNumber, str, flag);
            }
            case 0: {
                int end = ParcelReader.validateObjectHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 fills southwest and id 3 fills northeast, and either stays null when
                    // its id is absent before both are passed to LatLngBounds.
                    if (fieldId == 2) {
                        southwest = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        northeast = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read, so MapStyleOptions receives null when the parcel carries
                    // no such field.
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MapStyleOptions(str);
            }
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int type = 0;
                Float length = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        type = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // readFloatObject returns a boxed Float, so length can be null when id 3
                        // is absent or when the reader yields no value. An int type field defaults
                        // to 0.
                        length = ParcelReader.readFloatObject(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PatternItem(type, length);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList points = null;
                Cap startCap = null;
                Cap endCap = null;
                ArrayList pattern = null;
                ArrayList spans = null;
                int color = 0;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int jointType = 0;
                float width = 0.0f;
                float zIndex = 0.0f;
                // Ids start at 2 and run to 13 with no gaps. Unlisted ids, including 1, are
                // skipped. The list fields use typed-list readers with the element CREATOR for
                // LatLng, PatternItem or StyleSpan.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            points = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            width = ParcelReader.readFloat(parcel, header);
                            break;
                        case 4:
                            color = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            geodesic = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            clickable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            startCap = (Cap) ParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                            break;
                        case 10:
                            endCap = (Cap) ParcelReader.createParcelable(parcel, header, Cap.CREATOR);
                            break;
                        case 11:
                            jointType = ParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            pattern = ParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        case 13:
                            spans = ParcelReader.createTypedList(parcel, header, StyleSpan.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes ids 2 through 13 in order. Absent booleans stay false,
                // absent numbers stay 0, and absent lists and caps stay null.
                return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern, spans);
            }
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                float bearing = 0.0f;
                float zoom = 0.0f;
                float tilt = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 2 fills zoom, id 3 tilt and id 4 bearing, and the constructor receives
                    // them in that same order.
                    if (fieldId == 2) {
                        zoom = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId == 3) {
                        tilt = ParcelReader.readFloat(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bearing = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StreetViewPanoramaCamera(zoom, tilt, bearing);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                StreetViewPanoramaLink[] links = null;
                LatLng position = null;
                String panoId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Id 2 is a typed array whose result is cast to StreetViewPanoramaLink[],
                        // with each element decoded by StreetViewPanoramaLink.CREATOR.
                        links = (StreetViewPanoramaLink[]) ParcelReader.createTypedArray(parcel, header, StreetViewPanoramaLink.CREATOR);
                    } else if (fieldId == 3) {
                        position = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        panoId = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // links, position and panoId come from ids 2, 3 and 4, and each stays null when
                // its id is missing.
                return new StreetViewPanoramaLocation(links, position, panoId);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                int versionCode = 0;
                int number = 0;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1 to 4 fill versionCode, number, str and account in order, and the
                    // constructor takes them in the same order.
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        str = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AccountChangeEventsRequest(versionCode, number, str, account);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                String token = null;
                Long expiration = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                ArrayList scopes = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            token = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // readLongObject returns a boxed Long, so expiration stays null rather
                            // than 0 when id 3 is absent.
                            expiration = ParcelReader.readLongObject(parcel, header);
                            break;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            scopes = ParcelReader.createStringList(parcel, header);
                            break;
                        case 7:
                            str = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // All seven values go to TokenData in field-id order 1 through 7.
                return new TokenData(versionCode, token, expiration, firstFlag, secondFlag, scopes, str);
            }
            case 8: {
                // Reads one raw byte with no header, and nothing follows for this kind.
                byte readByte = parcel.readByte();
                ObservableByte observableByte = new ObservableByte();
                observableByte.t = readByte;
                return observableByte;
            }
            default: {
                // Reached for kinds outside 0 to 28. Some fields get constants first, then a fixed
                // untagged sequence is read. Because nothing in the data marks which value is
                // which, every read must follow the writer's order exactly, or every later value
                // shifts.
                BadgeState$State state = new BadgeState$State();
                state.A = 255;
                state.C = -2;
                state.D = -2;
                state.E = -2;
                state.K = Boolean.TRUE;
                state.s = parcel.readInt();
                // Each readSerializable result is cast directly. A value of another type at this
                // position throws ClassCastException, while a null passes through and leaves the
                // field null.
                state.t = (Integer) parcel.readSerializable();
                state.u = (Integer) parcel.readSerializable();
                state.v = (Integer) parcel.readSerializable();
                state.w = (Integer) parcel.readSerializable();
                state.x = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                state.z = (Integer) parcel.readSerializable();
                state.A = parcel.readInt();
                // Strings, ints and serializables interleave from here. Mixing up a readInt and a
                // readString would misread the rest of the sequence.
                state.B = parcel.readString();
                state.C = parcel.readInt();
                state.D = parcel.readInt();
                state.E = parcel.readInt();
                state.G = parcel.readString();
                state.H = parcel.readString();
                state.I = parcel.readInt();
                state.J = (Integer) parcel.readSerializable();
                state.L = (Integer) parcel.readSerializable();
                state.M = (Integer) parcel.readSerializable();
                state.N = (Integer) parcel.readSerializable();
                state.O = (Integer) parcel.readSerializable();
                state.P = (Integer) parcel.readSerializable();
                state.Q = (Integer) parcel.readSerializable();
                state.T = (Integer) parcel.readSerializable();
                // T is read before R and S. This order is part of the format, so sorting these
                // lines would swap values between fields.
                state.R = (Integer) parcel.readSerializable();
                state.S = (Integer) parcel.readSerializable();
                state.K = (Boolean) parcel.readSerializable();
                // The Locale arrives through readSerializable as well, so it is restored as a
                // deserialized object and may be null.
                state.F = (Locale) parcel.readSerializable();
                state.U = (Boolean) parcel.readSerializable();
                return state;
            }
        }
    }

    /**
     * Allocates an array of the type that matches kind, with size entries that are all null. Its
     * cases mirror createFromParcel, so the element type matches what createFromParcel returns for
     * the same kind.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 9:
                return new ObservableDouble[size];
            case 10:
                return new ObservableInt[size];
            case 11:
                return new ObservableShort[size];
            case 12:
                return new zzs[size];
            case 13:
                return new zzw[size];
            case 14:
                return new AuthorizationRequest[size];
            case 15:
                return new BeginSignInResult[size];
            case 16:
                return new GetSignInIntentRequest[size];
            case 17:
                return new SaveAccountLinkingTokenResult[size];
            case 18:
                return new SavePasswordResult[size];
            case 19:
                return new SignInPassword[size];
            case 20:
                return new zag[size];
            case 21:
                return new zak[size];
            case 22:
                return new ProxyRequest[size];
            case 23:
                return new WebImage[size];
            // This case returns ParcelableSparseIntArray[] while createFromParcel declares its
            // local as SparseIntArray. The object built there is a ParcelableSparseIntArray, so it
            // fits this array.
            case 24:
                return new ParcelableSparseIntArray[size];
            case 25:
                return new IntentSenderRequest[size];
            case 26:
                return new SignInConfiguration[size];
            case 27:
                return new Feature[size];
            case 28:
                return new zzq[size];
            case 0:
                return new LatLngBounds[size];
            case 1:
                return new MapStyleOptions[size];
            case 2:
                return new PatternItem[size];
            case 3:
                return new PolylineOptions[size];
            case 4:
                return new StreetViewPanoramaCamera[size];
            case 5:
                return new StreetViewPanoramaLocation[size];
            case 6:
                return new AccountChangeEventsRequest[size];
            case 7:
                return new TokenData[size];
            case 8:
                return new ObservableByte[size];
            // Any kind without a listed case gets a BadgeState$State array, matching the default
            // branch of createFromParcel.
            default:
                return new BadgeState$State[size];
        }
    }
}
