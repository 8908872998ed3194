/*
 * Glide request builder whose overrides mostly call the inherited method and cast the result back
 * to AppRequestBuilder, so a chain of option calls keeps this type and can end in the five helper
 * methods below. A few overrides take a different route: b and load(String) go through e, do_ goes
 * through interface__2, try__2 and clone go through implements__2, and goto_ and package_ call
 * throws_ and abstract_ on this. Each cast throws ClassCastException if the inherited call returns
 * some other builder type. AppRequestManager.as is where instances are made.
 */
package app.ui;

import COm9.lpt4_2;
import COm9.lpt5_2;

import Lpt1.j0_2;
import Lpt1.o0_2;
import Lpt1.p0_2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import cOm8.u_2;
import cOm8.w_2;

import coM8.q0_2;
import coM8.r0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com8.n1_2;

public final class AppRequestBuilder extends RequestBuilder{
    
    /**
     * Passes all four arguments unchanged to the Glide superclass; AppRequestManager.as supplies
     * its own glide, itself and its context.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context){
        super(glide, requestManager, transcodeClass, context);
    }
	
	@Override
	public final RequestBuilder load(Uri up){
		return (AppRequestBuilder)super.load(up);
	}

	@Override
	public final RequestBuilder b(n1_2 model){
		return (AppRequestBuilder)e(model);
	}

	@Override
	public final j0_2 break_(){
		return (AppRequestBuilder)super.break_();
	}

	@Override
	public final RequestBuilder load(Integer model){
		return (AppRequestBuilder)super.load(model);
	}

	@Override
	public final RequestBuilder load(String model){
		return (AppRequestBuilder)e(model);
	}

	@Override
	public final RequestBuilder implements__2(){
		return (AppRequestBuilder)super.implements__2();
	}

	@Override
	public final RequestBuilder interface__2(j0_2 requestOptions){
		return (AppRequestBuilder)super.interface__2(requestOptions);
	}

	@Override
	public final RequestBuilder volatile_(o0_2 thumbnailRequestBuilder){
		return (AppRequestBuilder)super.volatile_(thumbnailRequestBuilder);
	}

	@Override
	public final j0_2 for_(){
		return (AppRequestBuilder)super.for_();
	}

	@Override
	public final j0_2 try__2(){
		return (AppRequestBuilder)super.implements__2();
	}

	@Override
	public final j0_2 if_(){
		return (AppRequestBuilder)super.if_();
	}

	@Override
	public final j0_2 const_(){
		// Unlike the other overrides, this makes no superclass call: it sets the inherited
		// finally_ flag and returns the same instance.
		finally_ = true;
		return this;
	}

	@Override
	public final j0_2 throw_(){
		return (AppRequestBuilder)super.throw_();
	}

	@Override
	public final j0_2 native_(){
		return (AppRequestBuilder)super.native_();
	}

	@Override
	public final j0_2 strictfp_(){
		return (AppRequestBuilder)super.strictfp_();
	}

	@Override
	public final j0_2 final_(){
		return (AppRequestBuilder)super.final_();
	}

	@Override
	public final j0_2 do_(j0_2 requestOptions){
		return (AppRequestBuilder)super.interface__2(requestOptions);
	}

	@Override
	public final j0_2 this_(int overrideWidth){
		return (AppRequestBuilder)super.this_(overrideWidth);
	}

	@Override
	public final j0_2 import_(int n, int n2){
		return (AppRequestBuilder)super.import_(n, n2);
	}

	@Override
	public final j0_2 else_(q0_2 priority){
		return (AppRequestBuilder)super.else_(priority);
	}

	@Override
	public final j0_2 goto_(lpt4_2 key){
		// Passes the fixed option lpt5_2.case_ and the key to throws_ on this, so the override
		// below applies the cast.
		return (AppRequestBuilder)this.throws_(lpt5_2.case_, key);
	}

	@Override
	public final j0_2 finally_(Resources.Theme theme){
		return (AppRequestBuilder)super.finally_(theme);
	}

	@Override
	public final j0_2 extends_(boolean onlyRetrieveFromCache){
		return (AppRequestBuilder)super.extends_(true);
	}

	@Override
	public final j0_2 case_(Class resourceClass){
		return (AppRequestBuilder)super.case_(resourceClass);
	}

	@Override
	public final j0_2 default_(u_2 transformation){
		return (AppRequestBuilder)super.default_(transformation);
	}

	@Override
	public final j0_2 package_(COm9.com3_2 key){
		// Calls abstract_ with true as its second argument, so the caller cannot choose that
		// value.
		return (AppRequestBuilder)this.abstract_(key, true);
	}

	@Override
	public final j0_2 public_(){
		return (AppRequestBuilder)super.public_();
	}

	@Override
	public final j0_2 throws_(w_2 option, Object value){
		return (AppRequestBuilder)super.throws_(option, value);
	}

	@Override
	public final j0_2 super_(){
		return (AppRequestBuilder)super.super_();
	}

	@Override
	public final Object clone(){
		// clone returns the result of implements__2, the same path that the implements__2 and
		// try__2 overrides use.
		return (AppRequestBuilder)super.implements__2();
	}

	public final AppRequestBuilder withThumbnailSize(){
        // Both values are fixed: import_ receives 650 and 158 on every call.
        return (AppRequestBuilder)super.import_(650, 158);
    }

    public final AppRequestBuilder withoutAnimation(){
        return (AppRequestBuilder)super.extends_(true);
    }

    public final AppRequestBuilder withSizeHint(int size){
        return (AppRequestBuilder)super.this_(size);
    }

    public final AppRequestBuilder applyOptions(p0_2 options){
        return (AppRequestBuilder)super.interface__2(options);
    }

    public final AppRequestBuilder applyCenterCrop(){
        // Passes the constant r0_2.do_ to the inherited else_, the same method the else_ override
        // above forwards to.
        return (AppRequestBuilder)super.else_(r0_2.do_);
    }

}
