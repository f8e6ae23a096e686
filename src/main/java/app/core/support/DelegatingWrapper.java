/*
 * Serves as a multi-purpose adapter, where the int kind and the untyped delegate object together
 * decide which methods can be used. Each method casts delegate to the type it needs and then
 * either forwards the call or turns the result into another shape. The groups are: barcode getters
 * over a zzu delegate, a checksum-tracking byte reader over ChecksumInputBuffer, a consent map
 * that encodes to a string, a change merger over a TreeMap, image-reader forwarding that rewraps
 * every image it hands out, Task continuations, and activity-result routing. Calling a method
 * whose delegate type does not match throws ClassCastException.
 */
package app.core.support;

import B.ImageProxy;
import B.SettableImageProxy;
import B.StringHelper;

import D0.Fragment;
import D0.FragmentHost;
import D0.FragmentManager;
import D0.LaunchedFragmentInfo;

import E5.TextPair;

import O.CaptureInfo;

import O5.ChecksumInputBuffer;
import O5.DefaultValue;

import R.Completer;
import R.Resolver;

import V0.BoundsCallback;
import V0.LayoutManager;
import V0.LayoutParams;

import V3.ChangeType;
import V3.DocumentViewChange;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.TagBundle;
import androidx.lifecycle.F_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.FutureCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import h3.AnalyticsRuntime;
import h3.ConsentSource;
import h3.ConsentType;
import h3.Logger;
import h3.ServiceHost;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import l2.ParsedFields;

import n.ContactInfo;

public class DelegatingWrapper
		implements ReadableConfig, FutureCallback, ImageReaderProxy, ObjectConstructor, g.ActivityResultCallback, Resolver,
		Continuation, RemoteCall, R4.BarcodeSource, BoundsCallback, e_2 {

	/**
	 * Volatile, so a value written by one thread is visible to reads on other threads without
	 * locking.
	 */
	public static volatile DelegatingWrapper instance;

	// Selects which of the merged behaviours this instance provides.
	public final int kind;

	/**
	 * The object every method casts and works on. Its runtime type must match the methods the
	 * caller uses. Methods here never reassign it, though some change the object it refers to.
	 */
	public Object delegate;

	/**
	 * Chooses a default delegate by kind: 14 takes DefaultValue.INSTANCE, 15 a zero AtomicLong, 20
	 * an empty TreeMap for mergeDocumentChange, 22 an F_2, 27 an empty ConsentType map, and every
	 * other kind an empty HashSet. Kind 26 leaves delegate null, so any method that casts and uses
	 * it will throw.
	 */
	public DelegatingWrapper(int kind) {
		this.kind = kind;
		switch (kind) {
		case 14:
			this.delegate = DefaultValue.INSTANCE;
			return;
		case 15:
			this.delegate = new AtomicLong();
			return;
		case 20:
			this.delegate = new TreeMap<>();
			return;
		case 22:
			this.delegate = new F_2();
			new HashMap<>();
			return;
		case 26:
			return;
		case 27:
			this.delegate = new EnumMap<>(ConsentType.class);
			return;
		default:
			this.delegate = new HashSet<>();
			return;
		}
	}

	/**
	 * Kind 17 keeps only the request, which accept later writes into the outgoing parcel.
	 */
	public DelegatingWrapper(Q2.ServiceApi api, Q2.ServiceRequest listener) {
		this.kind = 17;
		this.delegate = listener;
	}

	/**
	 * Kind 28 rejects a null host before storing it, so delegate is never null for this kind.
	 */
	public DelegatingWrapper(ServiceHost delegate) {
		this.kind = 28;
		Preconditions.checkNotNull(delegate);
		this.delegate = delegate;
	}

	/**
	 * The caller is responsible for pairing a delegate with the kind whose methods will use it.
	 */
	public DelegatingWrapper(Object delegate, int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	/**
	 * Copies the entries into a new map, so later setConsent calls do not change the caller's map,
	 * and changes to the caller's map do not show up here.
	 */
	public DelegatingWrapper(EnumMap map) {
		this.kind = 27;
		EnumMap<ConsentType, ConsentSource> copy = new EnumMap<>(ConsentType.class);
		this.delegate = copy;
		copy.putAll(map);
	}

	@Override
	public byte[] getRawBytes() {
		// Returns the delegate's array reference itself, so the caller sees the same array the
		// delegate holds.
		return ((zzu) this.delegate).zzo;
	}

	@Override
	public void clearOnImageAvailableListener() {
		((ImageReaderProxy) this.delegate).clearOnImageAvailableListener();
	}

	@Override
	public String getRawText() {
		return ((zzu) this.delegate).zzb;
	}

	@Override
	public ParsedFields getParsedCalendarEvent() {
        // Returns null when there is no event. Start and end are each converted only when present;
        // otherwise null is passed in that position.
        zzk event = ((zzu) this.delegate).zzl;

		if (event == null) return null;

		C4.CalendarDateTime start = null;
		if (event.zzf != null) {
			start = new C4.CalendarDateTime(event.zzf.zzh, 2);
		}
		C4.CalendarDateTime end = null;
		if (event.zzg != null) {
			end = new C4.CalendarDateTime(event.zzg.zzh, 2);
		}

        return new ParsedFields(
				event.zza,
				event.zzb,
				event.zzc,
				event.zzd, event.zze, start, end);
    }

	@Override
	public int getFormat() {
		return ((zzu) this.delegate).zzd;
	}

	@Override
	public Point[] getCornerPoints() {
		return ((zzu) this.delegate).zze;
	}

	@Override
	public Rect getBoundingBox() {
        // Finds the smallest box around all corner points. For example, (3,5), (10,2) and (7,9)
        // give Rect(3,2,10,9). A null array gives null, and a zero-length array skips the loop and
        // returns the starting extremes unchanged.
        zzu barcode = (zzu) this.delegate;
		if (barcode.zze == null) {
			return null;
		}
		int minX = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxY = Integer.MIN_VALUE;
		for (int i = 0; i < barcode.zze.length; i++) {
			minX = Math.min(minX, barcode.zze[i].x);
			maxX = Math.max(maxX, barcode.zze[i].x);
			minY = Math.min(minY, barcode.zze[i].y);
			maxY = Math.max(maxY, barcode.zze[i].y);
		}
		return new Rect(minX, minY, maxX, maxY);
	}

	@Override
	public Q4.GeoPoint getParsedGeoPoint() {
        // Like the other single-value getters below, returns null, not an empty value, when the
        // delegate lacks that sub-object.
        zzo point = ((zzu) this.delegate).zzk;
		if (point != null)
			return new Q4.GeoPoint(point.zza, point.zzb);
		return null;
	}

	@Override
	public TextPair getParsedUrl() {
        zzs bookmark = ((zzu) this.delegate).zzj;
		if (bookmark != null)
			return new TextPair(bookmark.zza, bookmark.zzb);
		return null;
	}

	@Override
	public TextPair getParsedSms() {
        zzr message = ((zzu) this.delegate).zzh;
		if (message != null)
			return new TextPair(message.zza, message.zzb);
		return null;
	}

	@Override
	public I1.WiFi getParsedWifi() {
        zzt wifi = ((zzu) this.delegate).zzi;
		if (wifi != null)
			return new I1.WiFi(wifi.zza, wifi.zzb, wifi.zzc);
		return null;
	}

	@Override
	public ContactInfo getParsedContact() {
        // Null arrays become empty lists, and null entries inside arrays are skipped. This means
        // every list passed to ContactInfo is non-null, even when nothing was parsed.
        zzl contact = ((zzu) this.delegate).zzm;
		if (contact == null)
			return null;
		ParsedFields name = null;
        zzp personName = contact.zza;
		if (personName != null) {
			name = new ParsedFields(personName.zza, personName.zzb, personName.zzc,
					personName.zzd, personName.zze, personName.zzf, personName.zzg);
		}
		String organization = contact.zzb;
		String title = contact.zzc;
        zzq phones[] = contact.zzd;
		List<Q4.Phone> phoneList = new ArrayList<>();
		if (phones != null) {
            for (int i = 0; i < phones.length; ++i) {
				zzq ph = phones[i];
				if (ph != null) {
					// Passes zzb before zza, the same order getParsedPhone uses.
					phoneList.add(new Q4.Phone(ph.zzb, ph.zza));
				}
			}
		}
        zzn[] emails = contact.zze;
		List<Q4.Email> emailList = new ArrayList<>();
		if (emails != null) {
            for (int i = 0; i < emails.length; ++i) {
				zzn em = emails[i];
				if (em != null) {
					emailList.add(new Q4.Email(em.zza, em.zzb, em.zzc, em.zzd));
				}
			}
		}
        String urls[] = contact.zzf;
		// Arrays.asList gives a fixed-size list backed by the delegate's array, unlike the
		// ArrayLists built for the other fields.
		List<String> urlList = urls == null ? new ArrayList<>() : Arrays.asList(urls);
        zzi[] addresses = contact.zzg;
		List<Q4.Address> addressList = new ArrayList<>();
		if (addresses != null) {
            for (int i = 0; i < addresses.length; ++i) {
				zzi address = addresses[i];
				if (address != null) {
					addressList.add(new Q4.Address(address.zza, address.zzb));
				}
			}
		}
		return new ContactInfo(name, organization, title, phoneList, emailList, urlList,
				addressList);
	}

	@Override
	public Q4.Email getParsedEmail() {
        zzn email = ((zzu) this.delegate).zzf;
		if (email != null)
			return new Q4.Email(email.zza, email.zzb, email.zzc, email.zzd);
		return null;
	}

	@Override
	public Q4.Phone getParsedPhone() {
        zzq phone = ((zzu) this.delegate).zzg;
		if (phone != null)
			return new Q4.Phone(phone.zzb, phone.zza);
		return null;
	}

	@Override
	public Q4.DriverLicense getParsedDriverLicense() {
        zzm license = ((zzu) this.delegate).zzn;
		if (license == null)
			return null;
		// All fourteen fields are passed in declaration order, so the constructor's parameter
		// order must match zza through zzn.
		return new Q4.DriverLicense(license.zza, license.zzb, license.zzc, license.zzd,
				license.zze, license.zzf, license.zzg, license.zzh, license.zzi,
				license.zzj, license.zzk, license.zzl, license.zzm, license.zzn);
	}

	@Override
	public String getDisplayValue() {
		return ((zzu) this.delegate).zzc;
	}

	@Override
	public int getFormatId() {
		return ((zzu) this.delegate).zza;
	}

	public int available() {
        ChecksumInputBuffer buffer = (ChecksumInputBuffer) this.delegate;
		// Counts bytes still buffered plus what the source reports as remaining. For example,
		// limit 100, position 40 and remaining 500 give 560.
		return (buffer.limit - buffer.position) + buffer.source.remaining;
	}

	public boolean shouldLogDebug() {
        AnalyticsRuntime runtime = (AnalyticsRuntime) this.delegate;
		// Debug logging is reported only when no tag override is set and the logger's tag is
		// loggable at level 3, which is Log.DEBUG.
		if (TextUtils.isEmpty(runtime.tagOverride)) {
            Logger logger = runtime.logger;
			AnalyticsRuntime.checkInitialized(logger);
			if (Log.isLoggable(logger.getTag(), 3)) {
				return true;
			}
		}
		return false;
	}

	public void setConsentFromCode(ConsentType type, int statusCode) {
        ConsentSource consentStatus = ConsentSource.UNSET;
		// Maps a numeric status to a source, replacing any earlier entry for the type. Both 0 and
		// -20 give API, -10 gives MANIFEST, and 10, 20 and any code not listed store UNSET.
		switch (statusCode) {
		case 0:
			consentStatus = ConsentSource.API;
			break;
		case 30:
			consentStatus = ConsentSource.INITIALIZATION;
			break;
		case -30:
			consentStatus = ConsentSource.TCF;
			break;
		case -20:
			consentStatus = ConsentSource.API;
			break;
		case -10:
			consentStatus = ConsentSource.MANIFEST;
			break;
		case 10:
		case 20:
		default:
			break;
		}
		((EnumMap<ConsentType, ConsentSource>) this.delegate).put(type, consentStatus);
	}

	/**
	 * Overwrites any source already recorded for this type.
	 */
	public void setConsent(ConsentType type, ConsentSource consentStatus) {
		((EnumMap<ConsentType, ConsentSource>) this.delegate).put(type, consentStatus);
	}

	// Advances past n bytes, feeding every skipped byte into the checksum.
	public static void skipWithChecksum(DelegatingWrapper wrapper, int n) {
        ChecksumInputBuffer buffer = (ChecksumInputBuffer) wrapper.delegate;
		int totalBytesToSkip = n;
		int bytesSkipped = 0;

		// Takes from the in-memory buffer first. For example, with n=1000 and 300 buffered bytes,
		// 300 come from data here and 700 come from the source below.
		int bufferedBytes = buffer.limit - buffer.position;
		if (bufferedBytes > 0) {
			bytesSkipped = Math.min(bufferedBytes, totalBytesToSkip);
			buffer.crc.update(buffer.data, buffer.position, bytesSkipped);
			buffer.position += bytesSkipped;
			totalBytesToSkip -= bytesSkipped;
		}

		if (totalBytesToSkip > 0) {
            // A fixed 512-byte scratch array bounds the memory used whatever n is. With 700 bytes
            // left, it reads 512 and then 188, each checksummed before the next read overwrites
            // temp.
            byte[] temp = new byte[512];
            int currentSkip = 0;
			while (currentSkip < totalBytesToSkip) {
				int chunkSize = Math.min(totalBytesToSkip - currentSkip, temp.length);
				buffer.source.readFully(0, temp, chunkSize);
                buffer.crc.update(temp, 0, chunkSize);
				currentSkip += chunkSize;
			}
		}
		// bytesRead grows by n once at the end, covering both the buffered and the streamed parts.
		buffer.bytesRead += n;
	}

	// Little-endian: the first byte read is the low byte.
	public int readUnsignedShort() {
		int b1 = readUnsignedByte();
		int b2 = readUnsignedByte();
		// For example, bytes 0x34 then 0x12 give 0x1234, which is 4660.
		return (b2 << 8) | b1;
	}

	public int readUnsignedByte() {
        ChecksumInputBuffer buffer = (ChecksumInputBuffer) this.delegate;
        int b = buffer.limit - buffer.position;
        // Masking with 255 turns a signed byte into 0..255, so -1 becomes 255. When nothing is
        // buffered, the byte comes from the source instead. Either way it goes into the CRC and
        // the count.
        int res = b > 0 ? buffer.data[buffer.position++] & 255 : buffer.source.readByte();
        buffer.crc.update(res);
		buffer.bytesRead++;
		return res;
	}

	@Override
	public Object construct() {
        // The delegate must be a parameterized Type such as EnumSet<Color> whose first argument is
        // a concrete Class. A raw type, a wildcard or a type variable throws JsonIOException. The
        // result is an empty EnumSet of that enum.
        Type elementType = (Type) this.delegate;
		if (!(elementType instanceof ParameterizedType)) {
			throw new JsonIOException("Invalid EnumSet type: " + elementType.toString());
		}
        Type[] types = ((ParameterizedType) elementType).getActualTypeArguments();
		if (!(types[0] instanceof Class)) {
			throw new JsonIOException("Invalid EnumSet type: " + elementType.toString());
		}
		return EnumSet.noneOf((Class) types[0]);
	}

	public static ArrayList getNetworkTransports(NetworkCapabilities capabilities) {
        ArrayList result = new ArrayList();
		// A null capabilities object, or one without internet, reports only "none".
		if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            result.add("none");
			return result;
		}
		// Adds labels in a fixed order: wifi, ethernet, vpn, mobile, bluetooth. A VPN over Wi-Fi
		// gives ["wifi", "vpn"]. Wi-Fi Aware counts as "wifi".
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            result.add("wifi");
		}
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            result.add("ethernet");
		}
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            result.add("vpn");
		}
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            result.add("mobile");
		}
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            result.add("bluetooth");
		}
		// An internet-capable network with none of the listed transports is labelled "other".
		if (result.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            result.add("other");
		}
		if (result.isEmpty()) {
            result.add("none");
		}
		return result;
	}

	@Override
	public ImageProxy acquireNextImage() {
		return wrapImageProxy(((ImageReaderProxy) this.delegate).acquireNextImage());
	}

	public static SettableImageProxy wrapImageProxy(ImageProxy imageProxy) {
		// Lets a null from the reader pass through. Otherwise the new proxy keeps the same size
		// and timestamp, with an empty tag bundle.
		if (imageProxy == null) return null;
        Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());
        CaptureInfo captureInfo = new CaptureInfo(null, TagBundle.emptyBundle(), imageProxy.getImageInfo().getTimestamp());
        return new SettableImageProxy(imageProxy, size, new G.ImageInfoAdapter(captureInfo));
	}

	// Encodes every consent type's source as one character after the version prefix.
	@Override
	public String toString() {
		switch (this.kind) {
			case 27: {
                // The leading "1" is a version marker. Types are read in declaration order, and
                // missing ones encode as UNSET, so the length is always one plus the number of
                // ConsentType values. Other kinds fall back to Object.toString.
                StringBuilder result = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentStatus = ((EnumMap<ConsentType, ConsentSource>) this.delegate).get(consentType);
					if (consentStatus == null) {
						consentStatus = ConsentSource.UNSET;
					}
					result.append(ConsentSource.toCode(consentStatus));
				}
				return result.toString();
			}
		}

		return super.toString();
	}

	// Folds a new change for a document into the change already recorded for it.
	public void mergeDocumentChange(DocumentViewChange docChange) {
        Y3.Document doc = docChange.document;
        Y3.DocumentKey docKey = doc.key;
		TreeMap changes = (TreeMap) this.delegate;

        DocumentViewChange oldLatest = (DocumentViewChange) changes.get(docKey);
		// The first change seen for a key is stored as is.
		if (oldLatest == null) {
			changes.put(docKey, docChange);
			return;
		}

        ChangeType currentChange = oldLatest.type;
        ChangeType newChange = docChange.type;
		// When the stored change is METADATA and the new one is not ADDED, the new change replaces
		// it unchanged.
		if (newChange == ChangeType.ADDED || currentChange != ChangeType.METADATA) {
			// Merge rules: METADATA after anything but REMOVED keeps the old type with the new
			// document. MODIFIED after MODIFIED stays MODIFIED, and after ADDED stays ADDED.
			// REMOVED after ADDED cancels out, and after MODIFIED becomes REMOVED. ADDED after
			// REMOVED becomes MODIFIED. For example, ADDED then MODIFIED then REMOVED leaves no
			// entry at all.
			if (newChange == ChangeType.METADATA && currentChange != ChangeType.REMOVED) {
				docChange = new DocumentViewChange(currentChange, doc);
			} else if (newChange == ChangeType.MODIFIED && currentChange == ChangeType.MODIFIED) {
				docChange = new DocumentViewChange(ChangeType.MODIFIED, doc);
			} else if (newChange == ChangeType.MODIFIED && currentChange == ChangeType.ADDED) {
				docChange = new DocumentViewChange(ChangeType.ADDED, doc);
			} else if (newChange == ChangeType.REMOVED && currentChange == ChangeType.ADDED) {
				changes.remove(docKey);
				return;
			} else if (newChange == ChangeType.REMOVED && currentChange == ChangeType.MODIFIED) {
				// Keeps the previously recorded document, since the removal itself carries the
				// document being dropped.
				docChange = new DocumentViewChange(ChangeType.REMOVED, oldLatest.document);
			} else if (newChange == ChangeType.ADDED && currentChange == ChangeType.REMOVED) {
				docChange = new DocumentViewChange(ChangeType.MODIFIED, doc);
			} else {
                final String message = "Unsupported combination of changes %s after %s";
				W2.Assert.fail(message, newChange, currentChange);
				// This branch must not reach the put below; if fail ever returned, throw null
				// would raise NullPointerException.
				throw null;
			}
		}

		changes.put(docKey, docChange);
	}

	@Override
	public ImageProxy acquireLatestImage() {
		return wrapImageProxy(((ImageReaderProxy) this.delegate).acquireLatestImage());
	}

	public ByteBuffer getPlaneBuffer() {
		// These three plane getters work only when delegate is an Image.Plane.
		return ((Image.Plane) this.delegate).getBuffer();
	}

	public int getRowStride() {
		return ((Image.Plane) this.delegate).getRowStride();
	}

	public int getPixelStride() {
		return ((Image.Plane) this.delegate).getPixelStride();
	}

	@Override
	public void close() {
        ImageReaderProxy imageReader = (ImageReaderProxy) delegate;
		imageReader.close();
	}

	@Override
	public Surface getSurface() {
        ImageReaderProxy imageReader = (ImageReaderProxy) delegate;
		return imageReader.getSurface();
	}

	@Override
	public Object then(Task task) throws Exception {

		switch (kind) {
		case 9:
			// Kind 9 finds the auth instance for the user's app name and checks that the token is
			// neither null nor empty. It then passes request settings carrying the tenant id when
			// the instance has one, or null when it does not.
			G3.TokenResult t1 = (G3.TokenResult) task.getResult();
			FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(
					x3.AppInstance.get(((H3.UserImpl) (G3.User) delegate).appName));

			String idToken = t1.token;
			Preconditions.checkNotNull(idToken);
			firebaseAuth.getClass();
			Preconditions.checkNotEmpty(idToken);
			String i = firebaseAuth.i;
            G3.RequestSettings k;
            if (i != null) {
                k = new G3.RequestSettings(new G3.RequestSettingsBuilder());
                k.tenantId = i;
            } else {
                k = null;
            }

			return firebaseAuth.e.zza(firebaseAuth.a, k, idToken);
		default:
            // getResult(IOException.class) rethrows a task failure of that type directly. A
            // registration_id wins over everything else; failing that, an unregistered value is
            // returned.
            Bundle result = (Bundle) task.getResult(IOException.class);
            if (result != null) {
                String id = result.getString("registration_id");
                if (id != null) {
                    return id;
                }
                String unregistered = result.getString("unregistered");
				if (unregistered == null) {
                    String error = result.getString("error");
					// "RST" becomes INSTANCE_ID_RESET, and any other error text is thrown as
					// given. A bundle with none of the three keys is logged with a stack trace
					// before the throw.
					if ("RST".equals(error)) {
						throw new IOException("INSTANCE_ID_RESET");
					}
					if (error != null) {
						throw new IOException(error);
					}
                    String valueOf = String.valueOf(result);
                    int length = valueOf.length();
                    // Extra capacity 21 is the length of "Unexpected response: ".
                    StringBuilder sb = new StringBuilder(length + 21);
                    String message = "Unexpected response: ";
                    Log.w("FirebaseInstanceId", StringHelper.concat(sb, message, valueOf), new Throwable());
					throw new IOException("SERVICE_NOT_AVAILABLE");
				}
				return unregistered;
			}
			// A null bundle is treated like an unavailable service.
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
	}

	public void flushQueue() {
		((FragmentHost) this.delegate).pendingQueue.flush();
	}

	@Override
	public Object setFutureResult(Completer result) {
        F.FutureChain setter = (F.FutureChain) this.delegate;
		// The completer may be set only once; a second call fails the state check before anything
		// is overwritten.
		androidx.core.util.Preconditions.checkState("The result can only set once!", setter.completer == null);
		setter.completer = result;
		return "FutureChain[" + setter + "]";
	}

	@Override
	public void onFailure(Throwable t) {
        // On failure the image is closed; onSuccess ignores its value.
        ImageProxy imageProxy = (ImageProxy) delegate;

       imageProxy.close();
	}

	@Override
	public void onResult(Object startIntentSenderForResult) {
        switch (kind) {
        case 7:
            g.ActivityResult startIntentSenderForResult1 = (g.ActivityResult) startIntentSenderForResult;
            FragmentManager fragmentManager = (FragmentManager) this.delegate;
            // pollFirst takes the oldest pending launch, so results must arrive in the order the
            // intent senders were started. An empty queue or an unknown fragment only logs a
            // warning.
            LaunchedFragmentInfo pendingFragmentResult = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollFirst();
            if (pendingFragmentResult == null) {
                Log.w("FragmentManager", "No IntentSenders were started for " + this);
            } else {
                String who = pendingFragmentResult.who;
                Fragment fragment = fragmentManager.fragmentStore.findFragmentByWho(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
                } else {
                    fragment.onActivityResult(pendingFragmentResult.requestCode, startIntentSenderForResult1.resultCode, startIntentSenderForResult1.data);
                }
            }
            return;
        default:
            g.ActivityResult activityResult = (g.ActivityResult) startIntentSenderForResult;
            ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
            Intent intent = activityResult.data;
            // The response code comes from the result intent and is forwarded with its extras when
            // a receiver is registered. The activity finishes in every case.
            int responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a;
            ResultReceiver resultReceiver = activity.r0;
            if (resultReceiver != null) {
                resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
            }

            int fragmentResultCode = activityResult.resultCode;
            // -1 is Activity.RESULT_OK. Anything else, or a non-zero response code, is logged.
            if (fragmentResultCode != -1 || responseCode != 0) {
                zze.zzl("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + fragmentResultCode + " and billing's responseCode: " + responseCode);
            }

            activity.finish();
            break;
        }
	}

	@Override
	public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
		// The caller's listener is not registered directly; it is wrapped together with this
		// instance first.
		A.ForwardingListener listener1 = new A.ForwardingListener(4, this, listener);
		((ImageReaderProxy) this.delegate).setOnImageAvailableListener(listener1, executor);
	}

	@Override
	public void accept(Object t, Object u) {
        GmsClient barcodeMethod = (Q2.ServiceClient) t;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) u;
        Q2.ResultCallback callback = new Q2.ResultCallback(taskCompletionSource, 1);
        zaa service = (Q2.ServiceInterface) barcodeMethod.getService();
        // Writes, in order, the callback, the stored request and a null, then sends the parcel
        // with code 2. The write order must match what the receiving service reads.
        Parcel parcel = service.zaa();
        zac.zad(parcel, callback);
        zac.zac(parcel, (Q2.ServiceRequest) delegate);
        zac.zad(parcel, null);
        service.zac(2, parcel);
	}

	@Override
	public void onSuccess(Object o) {
        Void unused = (Void) o;
	}

	@Override
	public int getItemCount() {
		return ((LayoutManager) this.delegate).getPaddingLeft();
	}

	@Override
	public View getChildAt(int index) {
		return ((LayoutManager) this.delegate).getChildAt(index);
	}

	@Override
	public int getDecoratedRight(View child) {
        // Adds the decoration inset and margin. For example, right 200, inset 4 and margin 8 give
        // 212.
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        Rect rect = layoutParams.decorInsets;
		return child.getRight() + rect.right + layoutParams.rightMargin;
	}

	@Override
	public int getDecoratedLeft(View child) {
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        Rect rect = layoutParams.decorInsets;
		// Subtracts the inset and margin. For example, left 50, inset 4 and margin 8 give 38.
		return child.getLeft() - rect.left - layoutParams.leftMargin;
	}

	@Override
	public int getRemaining() {
        LayoutManager layoutManager = (LayoutManager) this.delegate;
		// Width minus right padding. For example, 1080 and 16 give 1064.
		return layoutManager.width - layoutManager.getPaddingRight();
	}

	@Override
	public Config getConfig() {
		// Returns the delegate itself as the config, with no copying.
		return (Config) delegate;
	}

	@Override
	public int getWidth() {
        ImageReaderProxy imageReader = (ImageReaderProxy) delegate;
		return imageReader.getWidth();
	}

	@Override
	public int getHeight() {
        ImageReaderProxy imageReader = (ImageReaderProxy) delegate;
		return imageReader.getHeight();
	}

	@Override
	public int t() {
        ImageReaderProxy imageReader = (ImageReaderProxy) delegate;
		return imageReader.t();

	}

	@Override
	public int M() {
        ImageReaderProxy imageReader = (ImageReaderProxy) delegate;
		return imageReader.M();
	}

}
