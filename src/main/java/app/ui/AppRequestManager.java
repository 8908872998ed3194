/*
 * Glide request manager whose as override creates every builder as an AppRequestBuilder, so
 * asDrawable and the load overrides can cast their results to that type; each cast holds only when
 * the inherited call returns a builder made here. native_ makes the stored options an
 * AppRequestOptions by wrapping any other kind first.
 */
package app.ui;

import Lpt1.p0_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class AppRequestManager extends RequestManager{
	
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context){
        super(glide, lifecycle, treeNode, context);
    }


    public final AppRequestBuilder loadFromString(String model){
        return (AppRequestBuilder)super.load(model);
    }

    @Override
    public final RequestBuilder asDrawable(){
        return (AppRequestBuilder)as(Drawable.class);
    }

		@Override
		public final RequestBuilder break_(){
			return (AppRequestBuilder)super.break_();
		}

		@Override
		public final RequestBuilder as(Class resourceClass){
			return new AppRequestBuilder(glide, this, resourceClass, context);
		}

		@Override
		public final RequestBuilder load(Integer model){
			return (AppRequestBuilder)super.load(model);
		}

		@Override
		public final RequestBuilder load(String model){
			return (AppRequestBuilder)super.load(model);
		}

		@Override
		public final RequestBuilder load(Uri model){
			return (AppRequestBuilder)super.load(model);
		}

		@Override
		public final void native_(p0_2 requestOptions){
   			// Other options go through wrap on a fresh AppRequestOptions, which merges them via
   			// do_; for example a plain p0_2 reaches the superclass as an AppRequestOptions.
   			if(requestOptions instanceof AppRequestOptions){
       			super.native_(requestOptions);
   			}else{
       			super.native_(new AppRequestOptions().wrap(requestOptions));	
			}
		}
}
