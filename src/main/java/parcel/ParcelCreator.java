package parcel;

import parcels.ParcelReader;

import tiles.TileProviderDelegate;

import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.auth.zzbw;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.mlkit_vision_face.zzd;
import com.google.android.gms.internal.mlkit_vision_face.zzoq;
import com.google.android.gms.internal.mlkit_vision_face.zzou;
import com.google.android.gms.internal.mlkit_vision_face.zzpc;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.zzad;
import com.google.android.gms.location.zzal;
import com.google.android.gms.location.zzas;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

import checks.Preconditions;

import descriptors.BitmapDescriptorImpl;

import adapters.BindingAdapters;

import wrappers.ObjectWrapper;

import wrappers.ObjectWrapperStub;

import tiles.MapConstants;

import tiles.TileProviderProxy;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    // Each field header holds the field id in its low 16 bits; the readers take the full header.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int end = ParcelReader.readHeader(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzbw(number, text);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                LocationRequest request = null;
                ArrayList clients = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                long longValue = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        request = (LocationRequest) ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
                    } else if (field != 5) {
                        if (field != 8) {
                            if (field != 9) {
                                switch (field) {
                                    case 11:
                                        thirdFlag = ParcelReader.readBoolean(parcel, header);
                                        break;
                                    case '\f':
                                        fourthFlag = ParcelReader.readBoolean(parcel, header);
                                        break;
                                    case '\r':
                                        // read and dropped
                                        ParcelReader.readString(parcel, header);
                                        break;
                                    case 14:
                                        longValue = ParcelReader.readLong(parcel, header);
                                        break;
                                    default:
                                        ParcelReader.skipUnknownField(parcel, header);
                                        break;
                                }
                            } else {
                                secondFlag = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        clients = ParcelReader.readTypedList(parcel, header, ClientIdentity.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzeg(request, clients, firstFlag, secondFlag, thirdFlag, fourthFlag, longValue);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                int thirdInt = -1;
                int secondInt = 0;
                String text = null;
                double firstDouble = 0.0d;
                double secondDouble = 0.0d;
                int firstInt = 0;
                long longValue = 0;
                short shortValue = (short) 0;
                float floatValue = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = ParcelReader.readString(parcel, header);
                    } else if (field == 2) {
                        longValue = ParcelReader.readLong(parcel, header);
                    } else if (field != 9) {
                        switch (field) {
                            case 3:
                                // the short is stored as a 4-byte int
                                ParcelReader.validateSize(parcel, header, 4);
                                shortValue = (short) parcel.readInt();
                                break;
                            case '\u0004':
                                firstDouble = ParcelReader.readDouble(parcel, header);
                                break;
                            case 5:
                                secondDouble = ParcelReader.readDouble(parcel, header);
                                break;
                            case 6:
                                floatValue = ParcelReader.readFloat(parcel, header);
                                break;
                            case 7:
                                firstInt = ParcelReader.readInt(parcel, header);
                                break;
                            case 8:
                                secondInt = ParcelReader.readInt(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    } else {
                        thirdInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzek(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                int number = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                ArrayList features = null;
                zze inner = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        firstText = ParcelReader.readString(parcel, header);
                    } else if (field == 4) {
                        secondText = ParcelReader.readString(parcel, header);
                    } else if (field == 6) {
                        thirdText = ParcelReader.readString(parcel, header);
                    } else if (field == 7) {
                        inner = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                    } else if (field != 8) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        features = ParcelReader.readTypedList(parcel, header, Feature.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zze(number, firstText, secondText, thirdText, features, inner);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                int number = 1;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                zzh inner = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        inner = (zzh) ParcelReader.readParcelable(parcel, header, zzh.CREATOR);
                    } else if (field == 3) {
                        firstBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzj(number, inner, firstBinder, secondBinder);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                int number = 0;
                PointF[] points = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        points = (PointF[]) ParcelReader.readTypedArray(parcel, header, PointF.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzd(points, number);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                float floatValue = -1.0f;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        thirdInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 5) {
                        firstFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 6) {
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 7) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        floatValue = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                com.google.android.gms.internal.mlkit_vision_face.zzh result = new com.google.android.gms.internal.mlkit_vision_face.zzh();
                result.s = firstInt;
                result.t = secondInt;
                result.u = thirdInt;
                result.v = firstFlag;
                result.w = secondFlag;
                result.x = floatValue;
                return result;
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        thirdInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        if (field != 5) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            longValue = ParcelReader.readLong(parcel, header);
                        }
                    } else {
                        fourthInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzoq(firstInt, secondInt, thirdInt, fourthInt, longValue);
            }
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean flag = false;
                float floatValue = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        thirdInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        fourthInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 5) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        floatValue = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzou(firstInt, secondInt, thirdInt, fourthInt, flag, floatValue);
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                int number = 0;
                PointF point = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        point = (PointF) ParcelReader.readParcelable(parcel, header, PointF.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzpc(number, point);
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                zze inner = null;
                long longValue = Long.MAX_VALUE;
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        longValue = ParcelReader.readLong(parcel, header);
                    } else if (field == 2) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        inner = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new LastLocationRequest(longValue, number, flag, inner);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                zze inner = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        inner = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzad(flag, inner);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                List locations = LocationResult.t;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        locations = ParcelReader.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new LocationResult(locations);
            }
            case '\r': {
                int end = ParcelReader.readHeader(parcel);
                Status status = null;
                LocationSettingsStates states = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        states = (LocationSettingsStates) ParcelReader.readParcelable(parcel, header, LocationSettingsStates.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new LocationSettingsResult(status, states);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                long firstLong = -1;
                long secondLong = -1;
                int firstInt = 1;
                int secondInt = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        firstLong = ParcelReader.readLong(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondLong = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzal(firstInt, secondInt, firstLong, secondLong);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                long firstLong = 0;
                long secondLong = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstLong = ParcelReader.readLong(parcel, header);
                    } else if (field == 2) {
                        secondLong = ParcelReader.readLong(parcel, header);
                    } else if (field == 3) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        thirdInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new SleepSegmentEvent(firstInt, secondInt, thirdInt, firstLong, secondLong);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        thirdInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new zzas(firstInt, secondInt, thirdInt, fourthInt);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                Bundle extras = null;
                int number = 0;
                List activities = null;
                long firstTime = 0;
                long secondTime = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        activities = ParcelReader.readTypedList(parcel, header, DetectedActivity.CREATOR);
                    } else if (field == 2) {
                        firstTime = ParcelReader.readLong(parcel, header);
                    } else if (field == 3) {
                        secondTime = ParcelReader.readLong(parcel, header);
                    } else if (field == 4) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extras = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                ActivityRecognitionResult result = new ActivityRecognitionResult();
                boolean timesSet = false;
                boolean hasActivities = activities != null && !activities.isEmpty();
                Preconditions.checkArgument("Must have at least 1 detected activity", hasActivities);
                if ((firstTime > 0) && (secondTime > 0)) {
                    timesSet = true;
                }
                Preconditions.checkArgument("Must set times", timesSet);
                result.s = activities;
                result.t = firstTime;
                result.u = secondTime;
                result.v = number;
                result.w = extras;
                return result;
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        longValue = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new ActivityTransitionEvent(firstInt, secondInt, longValue);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                Bundle extras = null;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        events = ParcelReader.readTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extras = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new ActivityTransitionResult(events, extras);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new DetectedActivity(firstInt, secondInt);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        longValue = ParcelReader.readLong(parcel, header);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new DeviceOrientationRequest(flag, longValue);
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                int intField4 = 0;
                int intField23 = 0;
                CameraPosition camera = null;
                Float floatField16 = null;
                Float floatField17 = null;
                LatLngBounds bounds = null;
                Integer integerField20 = null;
                String textField21 = null;
                byte byteField2 = (byte) -1;
                byte byteField3 = (byte) -1;
                byte byteField6 = (byte) -1;
                byte byteField7 = (byte) -1;
                byte byteField8 = (byte) -1;
                byte byteField9 = (byte) -1;
                byte byteField10 = (byte) -1;
                byte byteField11 = (byte) -1;
                byte byteField12 = (byte) -1;
                byte byteField14 = (byte) -1;
                byte byteField15 = (byte) -1;
                byte byteField19 = (byte) -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 23) {
                        switch (field) {
                            case 2:
                                byteField2 = ParcelReader.readByte(parcel, header);
                                break;
                            case 3:
                                byteField3 = ParcelReader.readByte(parcel, header);
                                break;
                            case 4:
                                intField4 = ParcelReader.readInt(parcel, header);
                                break;
                            case 5:
                                camera = (CameraPosition) ParcelReader.readParcelable(parcel, header, CameraPosition.CREATOR);
                                break;
                            case 6:
                                byteField6 = ParcelReader.readByte(parcel, header);
                                break;
                            case 7:
                                byteField7 = ParcelReader.readByte(parcel, header);
                                break;
                            case 8:
                                byteField8 = ParcelReader.readByte(parcel, header);
                                break;
                            case 9:
                                byteField9 = ParcelReader.readByte(parcel, header);
                                break;
                            case 10:
                                byteField10 = ParcelReader.readByte(parcel, header);
                                break;
                            case 11:
                                byteField11 = ParcelReader.readByte(parcel, header);
                                break;
                            case '\f':
                                byteField12 = ParcelReader.readByte(parcel, header);
                                break;
                            case 14:
                                byteField14 = ParcelReader.readByte(parcel, header);
                                break;
                            case 15:
                                byteField15 = ParcelReader.readByte(parcel, header);
                                break;
                            case 16:
                                floatField16 = ParcelReader.readFloatObject(parcel, header);
                                break;
                            case 17:
                                floatField17 = ParcelReader.readFloatObject(parcel, header);
                                break;
                            case 18:
                                bounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                                break;
                            case 19:
                                byteField19 = ParcelReader.readByte(parcel, header);
                                break;
                            case '\u0014':
                                integerField20 = ParcelReader.readInteger(parcel, header);
                                break;
                            case 21:
                                textField21 = ParcelReader.readString(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    } else {
                        intField23 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                GoogleMapOptions options = new GoogleMapOptions();
                options.u = -1;
                options.F = null;
                options.G = null;
                options.H = null;
                options.J = null;
                options.K = null;
                options.s = BindingAdapters.toBooleanObject(byteField2);
                options.t = BindingAdapters.toBooleanObject(byteField3);
                options.u = intField4;
                options.v = camera;
                options.w = BindingAdapters.toBooleanObject(byteField6);
                options.x = BindingAdapters.toBooleanObject(byteField7);
                options.y = BindingAdapters.toBooleanObject(byteField8);
                options.z = BindingAdapters.toBooleanObject(byteField9);
                options.A = BindingAdapters.toBooleanObject(byteField10);
                options.B = BindingAdapters.toBooleanObject(byteField11);
                options.C = BindingAdapters.toBooleanObject(byteField12);
                options.D = BindingAdapters.toBooleanObject(byteField14);
                options.E = BindingAdapters.toBooleanObject(byteField15);
                options.F = floatField16;
                options.G = floatField17;
                options.H = bounds;
                options.I = BindingAdapters.toBooleanObject(byteField19);
                options.J = integerField20;
                options.K = textField21;
                options.L = intField23;
                return options;
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                LatLng target = null;
                float tilt = 0.0f;
                float zoom = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        target = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field == 3) {
                        zoom = ParcelReader.readFloat(parcel, header);
                    } else if (field == 4) {
                        tilt = ParcelReader.readFloat(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bearing = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new StreetViewSource(number);
            }
            case 25: {
                StrokeStyle style = null;
                int end = ParcelReader.readHeader(parcel);
                double doubleValue = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        style = (StrokeStyle) ParcelReader.readParcelable(parcel, header, StrokeStyle.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        doubleValue = ParcelReader.readDouble(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new StyleSpan(style, doubleValue);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                IBinder binder = null;
                boolean secondFlag = true;
                boolean firstFlag = false;
                float firstFloat = 0.0f;
                float secondFloat = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        binder = ParcelReader.readIBinder(parcel, header);
                    } else if (field == 3) {
                        firstFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 4) {
                        firstFloat = ParcelReader.readFloat(parcel, header);
                    } else if (field == 5) {
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFloat = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                TileOverlayOptions options = new TileOverlayOptions();
                options.t = true;
                options.v = true;
                options.w = 0.0f;
                int mapVersion = MapConstants.mapVersion;
                TileProviderDelegate delegate;
                if (binder == null) {
                    delegate = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    if (local instanceof TileProviderDelegate) {
                        delegate = (TileProviderDelegate) local;
                    } else {
                        delegate = new TileProviderProxy(binder);
                    }
                }
                options.s = delegate;
                options.t = firstFlag;
                options.u = firstFloat;
                options.v = secondFlag;
                options.w = secondFloat;
                return options;
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                int capType = 0;
                IBinder binder = null;
                Float width = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        capType = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        binder = ParcelReader.readIBinder(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        width = ParcelReader.readFloatObject(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                BitmapDescriptorImpl bitmapDescriptorImpl;
                if (binder == null) {
                    bitmapDescriptorImpl = null;
                } else {
                    ObjectWrapper wrapper = ObjectWrapperStub.asInterface(binder);
                    bitmapDescriptorImpl = new BitmapDescriptorImpl(wrapper);
                }
                return new Cap(capType, bitmapDescriptorImpl, width);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                String secondText = null;
                String firstText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstText = ParcelReader.readString(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondText = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new FeatureLayerOptions(firstText, secondText);
            }
            default: {
                int end = ParcelReader.readHeader(parcel);
                IBinder binder = null;
                LatLng location = null;
                LatLngBounds bounds = null;
                float floatField4 = 0.0f;
                float floatField5 = 0.0f;
                float floatField7 = 0.0f;
                float floatField8 = 0.0f;
                float floatField10 = 0.0f;
                float floatField11 = 0.0f;
                float floatField12 = 0.0f;
                boolean flagField9 = false;
                boolean flagField13 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            location = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            floatField4 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            floatField5 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            bounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            floatField7 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            floatField8 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 9:
                            flagField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            floatField10 = ParcelReader.readFloat(parcel, header);
                            break;
                        case 11:
                            floatField11 = ParcelReader.readFloat(parcel, header);
                            break;
                        case '\f':
                            floatField12 = ParcelReader.readFloat(parcel, header);
                            break;
                        case '\r':
                            flagField13 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                GroundOverlayOptions options = new GroundOverlayOptions();
                options.z = true;
                options.A = 0.0f;
                options.B = 0.5f;
                options.C = 0.5f;
                options.D = false;
                ObjectWrapper wrapper = ObjectWrapperStub.asInterface(binder);
                options.s = new BitmapDescriptorImpl(wrapper);
                options.t = location;
                options.u = floatField4;
                options.v = floatField5;
                options.w = bounds;
                options.x = floatField7;
                options.y = floatField8;
                options.z = flagField9;
                options.A = floatField10;
                options.B = floatField11;
                options.C = floatField12;
                options.D = flagField13;
                return options;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new zzbw[size];
            case 1:
                return new zzeg[size];
            case 2:
                return new zzek[size];
            case 3:
                return new zze[size];
            case 4:
                return new zzj[size];
            case 5:
                return new zzd[size];
            case 6:
                return new com.google.android.gms.internal.mlkit_vision_face.zzh[size];
            case 7:
                return new zzoq[size];
            case 8:
                return new zzou[size];
            case 9:
                return new zzpc[size];
            case 10:
                return new LastLocationRequest[size];
            case 11:
                return new zzad[size];
            case 12:
                return new LocationResult[size];
            case '\r':
                return new LocationSettingsResult[size];
            case 14:
                return new zzal[size];
            case 15:
                return new SleepSegmentEvent[size];
            case 16:
                return new zzas[size];
            case 17:
                return new ActivityRecognitionResult[size];
            case 18:
                return new ActivityTransitionEvent[size];
            case 19:
                return new ActivityTransitionResult[size];
            case 20:
                return new DetectedActivity[size];
            case 21:
                return new DeviceOrientationRequest[size];
            case 22:
                return new GoogleMapOptions[size];
            case 23:
                return new CameraPosition[size];
            case 24:
                return new StreetViewSource[size];
            case 25:
                return new StyleSpan[size];
            case 26:
                return new TileOverlayOptions[size];
            case 27:
                return new Cap[size];
            case 28:
                return new FeatureLayerOptions[size];
            default:
                return new GroundOverlayOptions[size];
        }
    }
}
