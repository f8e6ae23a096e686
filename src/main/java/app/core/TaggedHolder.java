/*
 * One class serves many unrelated callback interfaces: kind selects its role, and manifold holds
 * the object that role works on. Each constructor sets kind and manifold together. Each interface
 * method casts manifold to the type it needs, so calling a method on a holder built for another
 * role throws ClassCastException. The int constructor supplies default backings: an ArrayList for
 * kind 15, a SparseIntArray for kind 22 and an AtomicLong otherwise, which addEntry, clearEntries
 * and increment rely on. equals, hashCode and toString also switch on kind, and only kind 3
 * compares by value.
 */
package app.core;

import static com.google.common.base.Preconditions.checkState;

import adbridge.AdManager;

import adstyle.FontStyle;
import adstyle.NativeStyle;
import adstyle.TextStyle;

import activity.ResultHandler;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.core.support.DelegatingWrapper;

import app.dispatch.EventSink;

import auth.TotpSecretInfo;

import billing.ProductSpec;

import camera.ClosableFrame;
import camera.ResolutionData;
import camera.TextUtil;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Function;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import events.EventListener;

import fidoclient.FidoClient;
import fidoclient.TaskCallback;

import fidooptions.RequestOptions;

import fragment.FragmentHost;
import fragment.LaunchRequest;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import listeners.ListenerAdapter;

import managedchannel.ChannelImpl;
import managedchannel.Counter;
import managedchannel.TransportListener;

import media.ItemInfo;

import methods.CallHandler;
import methods.CameraSession;
import methods.RequestCallback;

import mlkit.ModelSupport;

import nativead.NativeAdHolder;

import player.EventHandler;
import player.PlayerHost;

import profile.DiagnosticsSink;

import recycler.BoundsCallback;
import recycler.ItemParams;
import recycler.LayoutController;

import render.ListenerRegistry;
import render.RenderThread;

import replies.ReplySink;

import rpc.CallStatus;
import rpc.Headers;
import rpc.TransportAttributes;

import store.FragmentStore;

import templates.TemplateStyle;

import tracing.Tracer;

import transport.ClientStream;
import transport.TransportState;

import util.Guards;

import work.Job;

public final class TaggedHolder

    implements
        FutureCallback,
        ObjectConstructor,
        ResultHandler,
        DiagnosticsSink,
        AsyncFunction,
        Continuation,
        TransportListener,
        Counter,
        zzwo,
        Job,
        BoundsCallback,
        EventSink,
        ListenerRegistry,
        CallHandler,
        RemoteCall
{

    /* Selects the role this holder plays and how manifold is interpreted.
     */
    public final int kind;

    /* The backing object of this holder, interpreted according to kind.
     */
    public Object manifold;

    /**
     * Constructs a new tagged holder with a default backing object for the given kind.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        // For example, new TaggedHolder(15) feeds addEntry and toString, new TaggedHolder(22)
        // feeds clearEntries, and any other kind gets a counter for increment.
        switch(kind) {
            case 15:
                manifold = new ArrayList();
                break;
            case 22:
                manifold = new SparseIntArray();
                break;
            default:
                manifold = new AtomicLong();
                break;
        }
    }

    /**
     * Maps profile-installer result codes to their names for the log; code 9 and unknown codes log
     * an empty message. Every code, known or not, is then forwarded to the ProfileInstallReceiver
     * held in manifold.
     */
    @Override
    public void onResultReceived(int code, Serializable data) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 log data as the Throwable, so data must be a Throwable for them; other
        // codes ignore data.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) manifold).setResultCode(code);
    }

    /**
     * Logs the diagnostic only and changes no state.
     */
    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * These layout callbacks read bounds from the LayoutController held in manifold.
     */
    @Override
    public View getChildAt(int i) {
        return ((LayoutController) manifold).childAt(i);
    }

    /**
     * The end bound is the controller height less its bottom padding, e.g. 800 - 16 = 784.
     */
    @Override
    public int getRemaining() {
        LayoutController layoutManager =
                (LayoutController) manifold;
            return layoutManager.height - layoutManager.paddingBottom();
    }

    @Override
    public void onReset() {
    }

    @Override
    public int getChildCount() {
        LayoutController layoutManager =
                (LayoutController) manifold;
        return layoutManager.childCount();
    }

    /**
     * The bottom edge includes decoration and margin, e.g. bottom 100, inset 4 and margin 8 give
     * 112; getClass on manifold throws NullPointerException when manifold is null.
     */
    @Override
    public int getDecoratedBottom(View view) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ItemParams) view.getLayoutParams();
        ((LayoutController) manifold).getClass();
        return view.getBottom() + ((ItemParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    }

    /**
     * Mirrors getDecoratedBottom going upward: top 100, inset 4 and margin 8 give 88.
     */
    @Override
    public int getDecoratedTop(View view) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ItemParams) view.getLayoutParams();
        ((LayoutController) manifold).getClass();
        return view.getTop() - ((ItemParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    }


    /**
     * The player-host methods in this class all forward to the delegate of the PlayerHost held in
     * manifold.
     */
    @Override
    public void removeListener(EventListener listener) {
        ((PlayerHost) manifold).delegate().removeListener(listener);
    }

    /**
     * Only asserts that the channel's shutdown flag is already set; checkState throws
     * IllegalStateException otherwise.
     */
    @Override
    public void onRemoved(CallStatus status) {
        checkState(((ChannelImpl) manifold).shutdown.get(), "Channel must have been shut down");
    }

    /**
     * Turns the permission-to-Boolean map into the parallel arrays that fragments take, with
     * granted as 0 and denied as -1, and pairs names with results by relying on keySet and values
     * iterating in the same order.
     */
    @Override
    public void onRequestPermissionsResult(Object map) {
        Map results = (Map) map;
        String[] permissions = (String[]) results.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(results.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentHost host = (FragmentHost) manifold;
        // Results are matched to the oldest pending launch request; with none queued, the result
        // is only logged and dropped.
        LaunchRequest request = (LaunchRequest) host.launchedRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        FragmentStore fragmentStore = host.store;
        String str = request.who;
        D0.Fragment fragment = fragmentStore.findFragmentByWho(str);
        // The request names its fragment by who; if no fragment with that who is found, the result
        // is logged and dropped.
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        } else {
            fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
        }
    }

    /**
     * manifold is a weak reference, so an ad that arrives after the holder is collected is
     * ignored.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Reference reference = (WeakReference) manifold;
        if (reference.get() != null) {
            NativeAdHolder adHolder = (NativeAdHolder) reference.get();
            NativeStyle style = adHolder.style;
            // getClass throws NullPointerException for a missing style before any inflation
            // happens.
            style.getClass();
            TemplateView templateView =
                    (TemplateView) ((LayoutInflater) adHolder.context.getSystemService("layout_inflater")).inflate(style.templateType.layoutId(), null);
            // Only non-null style fields override the template defaults; each of the four text
            // roles copies background, text color as an int, typeface and size in the same way.
            TemplateStyle templateStyle = new TemplateStyle();
            ColorDrawable colorDrawable = style.mainBackground;
            if (colorDrawable != null) {
                templateStyle.mainBackground = colorDrawable;
            }
            TextStyle callToActionStyle = style.callToAction;
            if (callToActionStyle != null) {
                ColorDrawable colorDrawable2 = callToActionStyle.background;
                if (colorDrawable2 != null) {
                    templateStyle.callToActionBackground = colorDrawable2;
                }
                ColorDrawable colorDrawable3 = callToActionStyle.textColor;
                if (colorDrawable3 != null) {
                    templateStyle.callToActionTextColor = colorDrawable3.getColor();
                }
                FontStyle callToActionFont = callToActionStyle.font;
                if (callToActionFont != null) {
                    templateStyle.callToActionTypeface = callToActionFont.typeface();
                }
                if (callToActionStyle.textSize() != null) {
                    templateStyle.callToActionTextSize = callToActionStyle.textSize();
                }
            }
            TextStyle primaryStyle = style.primaryText;
            if (primaryStyle != null) {
                ColorDrawable colorDrawable4 = primaryStyle.background;
                if (colorDrawable4 != null) {
                    templateStyle.primaryBackground = colorDrawable4;
                }
                ColorDrawable colorDrawable5 = primaryStyle.textColor;
                if (colorDrawable5 != null) {
                    templateStyle.primaryTextColor = colorDrawable5.getColor();
                }
                FontStyle primaryFont = primaryStyle.font;
                if (primaryFont != null) {
                    templateStyle.primaryTypeface = primaryFont.typeface();
                }
                if (primaryStyle.textSize() != null) {
                    templateStyle.primaryTextSize = primaryStyle.textSize();
                }
            }
            TextStyle secondaryStyle = style.secondaryText;
            if (secondaryStyle != null) {
                ColorDrawable colorDrawable6 = secondaryStyle.background;
                if (colorDrawable6 != null) {
                    templateStyle.secondaryBackground = colorDrawable6;
                }
                ColorDrawable colorDrawable7 = secondaryStyle.textColor;
                if (colorDrawable7 != null) {
                    templateStyle.secondaryTextColor = colorDrawable7.getColor();
                }
                FontStyle secondaryFont = secondaryStyle.font;
                if (secondaryFont != null) {
                    templateStyle.secondaryTypeface = secondaryFont.typeface();
                }
                if (secondaryStyle.textSize() != null) {
                    templateStyle.secondaryTextSize = secondaryStyle.textSize();
                }
            }
            TextStyle tertiaryStyle = style.tertiaryText;
            if (tertiaryStyle != null) {
                ColorDrawable colorDrawable8 = tertiaryStyle.background;
                if (colorDrawable8 != null) {
                    templateStyle.tertiaryBackground = colorDrawable8;
                }
                ColorDrawable colorDrawable9 = tertiaryStyle.textColor;
                if (colorDrawable9 != null) {
                    templateStyle.tertiaryTextColor = colorDrawable9.getColor();
                }
                FontStyle tertiaryFont = tertiaryStyle.font;
                if (tertiaryFont != null) {
                    templateStyle.tertiaryTypeface = tertiaryFont.typeface();
                }
                if (tertiaryStyle.textSize() != null) {
                    templateStyle.tertiaryTextSize = tertiaryStyle.textSize();
                }
            }
            // Styles are set before the ad is bound; then the template is stored on the holder, a
            // paid-event listener is attached, and the ad manager is told that the ad with this id
            // loaded.
            templateView.setStyles(templateStyle);
            adHolder.templateView = templateView;
            templateView.setNativeAd(nativeAd);
            AdManager adManager;
            nativeAd.setOnPaidEventListener(new ListenerAdapter(13, adManager = adHolder.adManager, adHolder));
            adManager.onAdLoaded(adHolder.adId, nativeAd.getResponseInfo());
        }
    }

    /**
     * Only casts the result, so any non-null result that is not a Void throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        Void v = (Void) result;
    }

    /**
     * Requires shutdown to have been requested, then marks the channel terminating, shuts the
     * resolver and then the subchannels, and finally calls maybeTerminate.
     */
    @Override
    public void shutdownChannel() {
        ChannelImpl channel =
                (ChannelImpl) manifold;
        checkState(channel.shutdown.get(), "Channel must have been shut down");
        channel.terminating = true;
        channel.shutdownResolver(false);
        ChannelImpl.shutdownSubchannels(channel);
        ChannelImpl.maybeTerminate(channel);
    }

    /**
     * Appends "name=entry", e.g. addEntry(5, "size") adds "size=5"; this needs the kind 15
     * ArrayList, whose toString then lists the entries.
     */
    public void addEntry(Object entry, String name) {
        ((ArrayList) manifold).add(name + "=" + entry);
    }

    /**
     * Needs the SparseIntArray backing that kind 22 creates.
     */
    public void clearEntries() {
        ((SparseIntArray) manifold).clear();
    }

    /**
     * Stores only the options, which accept sends with each call.
     */
    public TaggedHolder(FidoClient client, RequestOptions options) {
        this.kind = 28;
        this.manifold = options;
    }

    /**
     * The TaskCompletionSource is wrapped in a TaskCallback and passed to the service together
     * with the stored options.
     */
    @Override
    public void accept(Object remote, Object source) {
        zzp client = (zzp) remote;
        TaskCallback callback = new TaskCallback((TaskCompletionSource) source);
        ((zzs) client.getService()).zzc(callback, (RequestOptions) manifold);
    }

    /**
     * Reports to the channel's in-use aggregator whether its delayed transport is in use.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ChannelImpl channel =
                (ChannelImpl) manifold;
        channel.inUseAggregator.updateInUse(channel.delayedTransport, enabled);
    }

    @Override
    public void addListener(EventListener listener) {
        ((PlayerHost) manifold).delegate().addListener(listener);
    }

    /**
     * Applies the stored Function at once and returns an already completed future; an exception
     * from the function propagates from this call instead of failing the future.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        return Futures.immediateFuture(((Function) manifold).apply(obj));
    }

    /**
     * Rejects an empty list and any list whose types differ, ignoring play_pass_subs: subs plus
     * play_pass_subs passes, while subs plus inapp throws.
     */
    public void setProducts(ArrayList list) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductSpec product =
                    (ProductSpec) it.next();
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // The list is stored only after both checks pass.
        this.manifold = zzco.zzk(list);
    }

    public TaggedHolder(
        Object instance,int kind
    ) { 
        this.kind = kind;
        this.manifold = instance;
}

    /**
     * manifold stays null until assigned, for example by setProducts.
     */
    public TaggedHolder(
        int kind,
        boolean performInstantiation
    ) {
        this.kind = kind;
    }

    /**
     * A weak reference lets the ad holder be collected while the ad is still loading.
     */
    public TaggedHolder(NativeAdHolder adHolder) {
        this.kind = 8;
        this.manifold = new WeakReference<>(adHolder);
    }

    /**
     * Kind 3 wraps a ResolutionData value, to which equals, hashCode and toString delegate.
     */
    public TaggedHolder(Size size, Rect rect, int rotation) {
        this.kind = 3;
        this.manifold = new ResolutionData(size, rect, rotation);
    }

    /**
     * Null is rejected before the EditText is wrapped in a ListenerAdapter.
     */
    public TaggedHolder(EditText text) {
        this.kind = 1;
        Guards.checkNotNull(text, "editText cannot be null");
        this.manifold = new ListenerAdapter(text);
    }

    /**
     * getAndAdd on the AtomicLong keeps concurrent increments from being lost.
     */
    @Override
    public void increment() {
        ((AtomicLong) manifold).getAndAdd(1);
    }

    /**
     * Returns the attributes unchanged.
     */
    @Override
    public TransportAttributes passThrough(TransportAttributes obj) {
        return obj;
    }

    /**
     * Builds the request path as "/" plus the full method name; with a payload, the stream
     * switches to GET and the payload goes base64-encoded into the query, e.g. method pkg.Svc/Call
     * with bytes 1,2,3 gives /pkg.Svc/Call?AQID.
     */
    public void sendPayload(Headers headers, byte[] payload) {
        Tracer.begin();
        try {
            String str = "/" + (String) ((ClientStream) manifold).method.fullName;
            if (payload != null) {
                ((ClientStream) manifold).useGet = true;
                str = str + "?" + BaseEncoding.base64().encode(payload);
            }
            // Headers are written while holding the transport state's lock.
            synchronized (((ClientStream) manifold).state.lock) {
                TransportState.writeHeaders(((ClientStream) manifold).state, headers, str);
            }
        } catch (Throwable th) {
            // A failure in the tracer check is attached as suppressed, so the original throwable
            // is the one rethrown.
            try {
                Tracer.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Tracer.impl.getClass();
    }

    /**
     * Kind 3 hashes like its ResolutionData, matching equals; other kinds use identity.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 3:
                return ((ResolutionData) this.manifold).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Closes the ClosableFrame in manifold when the future fails.
     */
    @Override
    public void onFailure(Throwable th) {
        ((ClosableFrame) manifold).close();
    }

    /**
     * Builds the options from two parts: a thick or thin model type chosen by
     * ModelSupport.useThickModel(), and barcode options that carry the zzrb held in manifold.
     */
    @Override
    public zzwe zza() {
        zzrd optionsBuilder = new zzrd();
        optionsBuilder.zze(ModelSupport.useThickModel() ? zzra.TYPE_THICK : zzra.TYPE_THIN);
        zzrs barcodeOptions = new zzrs();
        barcodeOptions.zzb((zzrb) this.manifold);
        optionsBuilder.zzh(barcodeOptions.zzc());
        return zzws.zzf(optionsBuilder);
    }

    @Override
    public void setItem(int i, CallStatus status) {
        ((PlayerHost) manifold).delegate().setItem(i, status);
    }

    /**
     * Kind 3 is equal to any TaggedHolder whose manifold equals this ResolutionData; the other
     * holder's kind is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 3:
                return obj instanceof TaggedHolder && ((ResolutionData) this.manifold).equals(((TaggedHolder) obj).manifold);
            default:
                return super.equals(obj);
        }
    }

    /**
     * Only the "check" method is handled, and it replies with the transports of the active
     * network; every other method name is answered as not implemented.
     */
    @Override
    public void onMethodCall(RequestCallback call, CameraSession result) {
        String name = call.method;
        if ("check".equals(name)) {
            // The ConnectivityManager is the delegate of the DelegatingWrapper held in manifold.
            ConnectivityManager connectivityManager = (ConnectivityManager) ((DelegatingWrapper) manifold).delegate;
            ArrayList list = DelegatingWrapper.getNetworkTransports(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()));
            ((ReplySink) result).success(list);
        } else {
            ((ReplySink) result).notImplemented();
        }
    }

    @Override
    public void replaceItem(int i, CallStatus status) {
        ((PlayerHost) manifold).delegate().replaceItem(i, status);
    }

    @Override
    public ItemInfo getItem(int i) {
        return ((PlayerHost) manifold).delegate().getItem(i);
    }

    /*
     * Kind 5 builds an EnumMap for the stored map type; otherwise the stored
     * no-arg constructor is invoked.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 5:
                Type type = (Type) manifold;
                // For example, EnumMap<Color, String> yields new EnumMap(Color.class); a raw
                // EnumMap, or a key that is not a Class such as a type variable, throws
                // JsonIOException.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return new EnumMap((Class) type2);
                }
                throw new JsonIOException("Invalid EnumMap type: " + type.toString());
            default:
                // An InvocationTargetException is unwrapped, so the constructor's own exception
                // becomes the cause of the RuntimeException.
                Constructor constructor = (Constructor) this.manifold;
                Object[] noArgs = new Object[0];
                try {
                    return constructor.newInstance(noArgs);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
        }
    }

    @Override
    public String toString() {
        // Kind 15 prints the entries list, e.g. [size=5]; kind 3 prints its ResolutionData.
        switch (this.kind) {
            case 3:
                return ((ResolutionData) this.manifold).toString();
            case 15:
                return ((ArrayList) this.manifold).toString();
            default:
                return super.toString();
        }
    }

    /**
     * For rowWidth of 1 or more, this returns entryCount / rowWidth rounded down. For example, 7
     * entries of width 3 fill 2 rows and the leftover entry adds none, because the final check
     * needs a remainder of at least rowWidth, which the reset at rowWidth prevents. For rowWidth 0
     * or less, every entry counts as a row and one more is added, e.g. 4 entries give 5 and 0
     * entries give 1.
     */
    public static int countRows(int entryCount, int rowWidth) {
        int inFirstRow = 0;
        int completeRows = 0;
        for (int k = 0; k < entryCount; k++) {
            if (++inFirstRow == rowWidth) {
                completeRows++;
                inFirstRow = 0;
            } else if (inFirstRow > rowWidth) {
                completeRows++;
                inFirstRow = 1;
            }
        }
        return inFirstRow + 1 > rowWidth ? completeRows + 1 : completeRows;
    }

    /**
     * A failed task is passed on as a failed task carrying the same exception.
     */
    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Preconditions.checkNotNull(exception);
            return Tasks.forException(exception);
        }
        zzahs response =
                (zzahs) task.getResult();
        // The successful result must be a zzahy; any other response type throws
        // IllegalArgumentException.
        if (!(response instanceof zzahy)) {
            String message = TextUtil.concat("Response should be an instance of StartTotpMfaEnrollmentResponse but was ",
                    response.getClass().getName(), ".");
            throw new IllegalArgumentException(message);
        }
        zzahy enrollmentResponse =
                (zzahy) response;
        // Secret key, hash algorithm and session info must be non-empty; code length, interval and
        // deadline are taken as given, and all are packaged with the stored FirebaseAuth into a
        // TotpSecretInfo.
        String secretKey = enrollmentResponse.zzf();
        Preconditions.checkNotEmpty(secretKey);
        String hashAlgorithm = enrollmentResponse.zze();
        Preconditions.checkNotEmpty(hashAlgorithm);
        int codeLength = enrollmentResponse.zzc();
        int codeInterval = enrollmentResponse.zzb();
        long deadline = enrollmentResponse.zzd();
        String sessionInfo = enrollmentResponse.zza();
        Preconditions.checkNotEmpty(sessionInfo);
        FirebaseAuth auth = (FirebaseAuth) this.manifold;
        return Tasks.forResult(new TotpSecretInfo(secretKey, hashAlgorithm, codeLength, codeInterval, deadline, sessionInfo, auth));
    }

    /**
     * Posts a TaggedTask wrapping this holder to the RenderThread in manifold under the label
     * "build overlays".
     */
    @Override
    public void run() {
        TaggedTask task = new TaggedTask(this, 21);
        ((RenderThread) manifold).post("build overlays", task);
    }

    /**
     * Forwards the handler to the player host's delegate.
     */
    @Override
    public void addHandler(EventHandler toolbarAdapter) {
        ((PlayerHost) this.manifold).delegate().addHandler(toolbarAdapter);
    }
}
