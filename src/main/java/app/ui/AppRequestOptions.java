/*
 * Request options subclass that mirrors AppRequestBuilder: each override calls the inherited
 * method and casts back to AppRequestOptions so chained calls keep this type, and a cast throws
 * ClassCastException if another type comes back. wrap is the entry that AppRequestManager.native_
 * uses to turn any other options object into this type before storing it. const_ sets a flag
 * directly, and goto_ and package_ route through throws_ and abstract_ on this.
 */
package app.ui;

import COm9.lpt4_2;
import COm9.lpt5_2;

import Lpt1.j0_2;
import Lpt1.p0_2;

import android.content.res.Resources;

import cOm8.u_2;
import cOm8.w_2;

import coM8.q0_2;

public final class AppRequestOptions extends p0_2{

    @Override
    public final j0_2 try__2(){
        return (AppRequestOptions)super.try__2();
    }

    @Override
    public final j0_2 if_(){
        return (AppRequestOptions)super.if_();
    }

    @Override
    public final j0_2 const_(){
        // Sets the inherited finally_ field and returns this without a superclass call, matching
        // AppRequestBuilder.const_.
        finally_ = true;
        return this;
    }

    @Override
    public final j0_2 throw_(){
        return (AppRequestOptions)super.throw_();
    }

    @Override
    public final j0_2 native_(){
        return (AppRequestOptions)super.native_();
    }

    @Override
    public final j0_2 strictfp_(){
        return (AppRequestOptions)super.strictfp_();
    }

    @Override
    public final j0_2 final_(){
        return (AppRequestOptions)super.final_();
    }

    @Override
    public final j0_2 do_(j0_2 other){
        return (AppRequestOptions)super.do_(other);
    }
    
    /**
     * Same call as do_ but declared to return AppRequestOptions, so a fresh instance can merge
     * another options object in one expression.
     */
    public final AppRequestOptions wrap(j0_2 other){
        return (AppRequestOptions)super.do_(other);
    }

    @Override
    public final j0_2 this_(int overrideWidth){
        return (AppRequestOptions)super.this_(overrideWidth);
    }

    @Override
    public final j0_2 import_(int n, int n2){
        return (AppRequestOptions)super.import_(n, n2);
    }

    @Override
    public final j0_2 else_(q0_2 priority){
        return (AppRequestOptions)super.else_(priority);
    }

    @Override
    public final j0_2 goto_(lpt4_2 key){
        // Passes the fixed option lpt5_2.case_ and the key to throws_ on this, so the override
        // below applies the cast.
        return (AppRequestOptions)this.throws_(lpt5_2.case_, key);
    }

    @Override
    public final j0_2 finally_(Resources.Theme theme){
        return (AppRequestOptions)super.finally_(theme);
    }

    @Override
    public final j0_2 extends_(boolean onlyRetrieveFromCache){
        return (AppRequestOptions)super.extends_(true);
    }

    @Override
    public final j0_2 case_(Class resourceClass){
        return (AppRequestOptions)super.case_(resourceClass);
    }

    @Override
    public final j0_2 default_(u_2 transformation){
        return (AppRequestOptions)super.default_(transformation);
    }

    @Override
    public final j0_2 package_(COm9.com3_2 key){
        return (AppRequestOptions)this.abstract_(key, true);
    }

    @Override
    public final j0_2 public_(){
        return (AppRequestOptions)super.public_();
    }

    @Override
    public final j0_2 throws_(w_2 option, Object value){
        return (AppRequestOptions)super.throws_(option, value);
    }

    @Override
    public final j0_2 super_(){
        return (AppRequestOptions)super.super_();
    }

    @Override
    public final Object clone(){
        // clone returns the result of try__2 cast to this class.
        return (AppRequestOptions)super.try__2();
    }

}
