package app.component;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import coil.RealImageLoader;
import coil.request.CachePolicy;
import coil.size.Scale;

public final class ImageRequestFactory {
  public final Object imageLoader;

  public final Object defaults;

  public final Object sizeResolver;

  public ImageRequestFactory(RealImageLoader imageLoader, h6.j_2 defaults) {

    this.imageLoader = imageLoader;

    this.defaults = defaults;

    // API 26 and 27 get their own implementation; below 26 or when blocked, hardware is off.
    bh.c_2 tmp;
    if (Build.VERSION.SDK_INT < 26 || h6.a_2.a) {
      tmp = new h6.g_2(false);
    } else {
      switch (Build.VERSION.SDK_INT) {
        case 26: case 27: {
          tmp = new h6.h_2();
          break;
        }
        default: {
          tmp = new h6.g_2(true);
          break;
        }
      }
    }
    this.sizeResolver = tmp;

  }

  public ImageRequestFactory(Object imageLoader, Object defaults, Object sizeResolver) {

    this.imageLoader = imageLoader;

    this.defaults = defaults;

    this.sizeResolver = sizeResolver;

  }

  /**
   * Builds the options used to load the request at the given size.
   */
  public final c6.k_2 createOptions(c6.h_2 request, d6.d_2 size) {
    Bitmap.Config config;
    // Falls back to ARGB_8888 when the requested config cannot be used.
    if ((!request.f.isEmpty() && !ve.l_2.G(h6.d_2.a, request.d)) || !isHardwareConfigAllowed(request, request.d) || !((bh.c_2) sizeResolver).U(size)) {
      config = Bitmap.Config.ARGB_8888;
    } else {
      config = request.d;
    }
    CachePolicy memoryCachePolicy;
    // When the defaults flag g is false, the memory cache is always disabled, whatever the request
    // asks for.
    if (((h6.j_2) defaults).g) {
      memoryCachePolicy = request.p;
    } else {
      memoryCachePolicy = CachePolicy.DISABLED;
    }
    // RGB_565 is allowed only when the request permits it, there are no entries in request.f, and
    // the config is not ALPHA_8.
    boolean allowRgb565 = request.l && request.f.isEmpty() && config != Bitmap.Config.ALPHA_8;
    // If either dimension equals d6.a_2.b_2.a, precision is forced to FIT; otherwise the request's
    // own scale is kept.
    Scale precision = kf.g_2.a(size.a, d6.a_2.b_2.a) || kf.g_2.a(size.b, d6.a_2.b_2.a) ? Scale.FIT : request.w;
    return new c6.k_2(request.a, config, size, precision, h6.c_2.a(request), allowRgb565, request.m, request.h, request.i, request.x, request.n, request.o, memoryCachePolicy);
  }

  /**
   * Creates an error result for a throwable, without an error drawable.
   */
  public static final c6.e_2 toErrorResult(c6.h_2 request, Throwable throwable) {
    return new c6.e_2(null, request, throwable);
  }

  /**
   * Returns false if the requested config is HARDWARE (API 26+) and either the request does not
   * allow hardware bitmaps or its view target is attached to a window without hardware
   * acceleration; true otherwise.
   */
  public static final boolean isHardwareConfigAllowed(c6.h_2 request, Bitmap.Config requestedConfig) {
    // A view attached to a window without hardware acceleration cannot draw HARDWARE bitmaps, so
    // this returns false in that case; a detached view passes.
    if (Build.VERSION.SDK_INT >= 26 && requestedConfig == Bitmap.Config.HARDWARE) {
      if (!request.k) return false;
      e6.a_2 target = request.c;
      if (target instanceof e6.a_2) {
        View targetView = ((e6.a_2)target).a();
        if (targetView.isAttachedToWindow() && !targetView.isHardwareAccelerated()) return false;
      }
    }
    return true;
  }
}
