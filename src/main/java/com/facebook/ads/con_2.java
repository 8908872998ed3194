/*
 * Adapts an AudienceNetworkActivity to the AudienceNetworkActivityApi interface. Each lifecycle,
 * input, result and dump callback goes to a matching static access$ method of that activity, with
 * the held activity as the first argument and the callback's own arguments after it. The adapter
 * keeps no state beyond that activity reference and adds no logic, so callbacks run in whatever
 * order the caller makes them. onTouchEvent returns the forwarded method's boolean unchanged.
 */
package com.facebook.ads;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.ads.internal.api.AudienceNetworkActivityApi;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public final class con_2 implements AudienceNetworkActivityApi {
   /**
    * The activity that every callback is routed to; it is set once in the constructor and never
    * replaced.
    */
   public final AudienceNetworkActivity do_;

   public con_2(AudienceNetworkActivity activity) {
      this.do_ = activity;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      AudienceNetworkActivity.access$001(this.do_, savedInstanceState);
   }

   @Override
   public final void finish(int requestCode) {
      // The request code is not passed on; the static method receives only the activity.
      AudienceNetworkActivity.access$601(this.do_);
   }

   @Override
   public final void onStart() {
      AudienceNetworkActivity.access$101(this.do_);
   }

   @Override
   public final void onPause() {
      AudienceNetworkActivity.access$201(this.do_);
   }

   @Override
   public final void onResume() {
      AudienceNetworkActivity.access$301(this.do_);
   }

   @Override
   public final void onStop() {
      AudienceNetworkActivity.access$401(this.do_);
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      AudienceNetworkActivity.access$501(this.do_, bundle);
   }

   @Override
   public final void onDestroy() {
      AudienceNetworkActivity.access$701(this.do_);
   }

   @Override
   public final void onBackPressed() {
      AudienceNetworkActivity.access$801(this.do_);
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      AudienceNetworkActivity.access$901(this.do_, newConfig);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent ev) {
      return AudienceNetworkActivity.access$1001(this.do_, ev);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      AudienceNetworkActivity.access$1101(this.do_, requestCode, resultCode, data);
   }

   @Override
   public final void dump(String s, FileDescriptor fd, PrintWriter writer, String[] args) {
      // The prefix, descriptor, writer and argument array are passed through in the same order.
      AudienceNetworkActivity.access$1201(this.do_, s, fd, writer, args);
   }
}
