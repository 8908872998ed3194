/*
 * Backs a RecyclerView grid whose row type is fixed by an integer mode chosen at construction.
 * Modes 0 to 13 inflate item_profile and show each item in items as a back and a front webp layer
 * from that mode's own asset folder under profile/, with a selection mark on the row at
 * selectedPosition. Any other mode, including the 14 set by the list-taking constructor, inflates
 * color_picker_item_list and tints a swatch with each Integer in items. View holders read and
 * write selectedPosition and listener directly, so onCreateViewHolder and onBindViewHolder must
 * agree on the holder class for every mode.
 */
package app.profile;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.ItemClickListener;

import app.ui.binding.ProgressImageBaseBinding;
import callback.ProfileCallback;
import drop.shadow.dropshadow.R;
import app.ui.ProfileListener;
import palette.ProfileBindingHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rawtypes and unchecked suppression covers the untyped items list. Its elements are
 * concatenated into asset names in modes 0 to 13 and cast to Integer in the default mode, so each
 * read decides its own type at the point of use.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // mode is final: it picks the row type once, and every switch below dispatches on it, so an
    // adapter cannot change row type after it is created.
    public final int mode;
    public final Context context;
    // Index of the highlighted row. It starts at 0 under the first constructor, so the first row
    // is marked. The second constructor sets it to -1, so no row matches until it changes.
    // ShadowViewHolder overwrites it directly when clicked.
    public int selectedPosition = 0;
    // Kept final because setItems refills this same list rather than replacing it. A list handed
    // to the second constructor therefore stays shared with the caller.
    public final List items;
    // Typed as Object so it can hold either a ProfileCallback from setListener or a
    // ProfileListener from the second constructor. Holders cast it to the type they need.
    public Object listener;

    // Every branch returns the same live list cast to ArrayList. Edits made through the result
    // change the adapter's rows without any notify call. The cast holds because both constructors
    // store an ArrayList.
    public final ArrayList getItems() {
        switch (mode) {
            case 1:
                return (ArrayList) items;

            case 2:
                return (ArrayList) items;

            case 3:
                return (ArrayList) items;

            case 4:
                return (ArrayList) items;

            case 5:
                return (ArrayList) items;

            case 6:
                return (ArrayList) items;

            case 7:
                return (ArrayList) items;

            case 8:
                return (ArrayList) items;

            case 9:
                return (ArrayList) items;

            case 10:
                return (ArrayList) items;

            case 11:
                return (ArrayList) items;

            case 12:
                return (ArrayList) items;

            case 0:
                return (ArrayList) items;


            default:
                return (ArrayList) items;
        }
    }


    // Every branch does the same work. It empties the existing list, copies in the new elements in
    // order, and redraws all rows with notifyDataSetChanged. selectedPosition is left unchanged,
    // so after a shorter list it may be past the end, and then no row shows the mark.
    public final void setItems(ArrayList items) {
        switch (mode) {
            case 1:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;

            case 2:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 3:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 4:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;

            case 5:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 6:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 7:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 8:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;

            case 9:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 10:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 11:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;

            case 12:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;

            case 0:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;

            default:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
        }
    }

    // Every branch stores the callback unchanged, replacing any listener the second constructor
    // set; null is stored as given.
    public final void setListener(ProfileCallback listener) {
        switch (mode) {
            case 1:
                this.listener = listener;
                break;
            case 2:
                this.listener = listener;
                break;
            case 3:
                this.listener = listener;
                break;
            case 4:
                this.listener = listener;
                break;
            case 5:
                this.listener = listener;
                break;
            case 6:
                this.listener = listener;
                break;

            case 7:
                this.listener = listener;
                break;

            case 8:
                this.listener = listener;
                break;
            case 9:
                this.listener = listener;
                break;
            case 10:
                this.listener = listener;
                break;

            case 11:
                this.listener = listener;
                break;

            case 12:
                this.listener = listener;
                break;

            case 0:
                this.listener = listener;
                break;

            default:
                this.listener = listener;
                break;
        }
    }


    // viewType is ignored; the row class depends only on mode. Modes 0 to 13 all inflate
    // item_profile with attachToRoot false, because RecyclerView attaches the row itself. Each
    // holder receives this adapter so it can reach selectedPosition, items and listener.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        switch (mode) {
            case 0:
                // Mode 0 pairs with the AnniversaryViewHolder cast in case 0 of onBindViewHolder.
                // Changing a holder class here needs the matching change there, or that cast
                // throws ClassCastException.
                return new AnniversaryViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 1:
                return new AlphabetViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 2:
                return new BabyViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 3:
                return new BgViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 4:
                return new BrushViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 5:
                return new CreativeViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 6:
                return new FlowerViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 7:
                return new FrameViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 8:
                return new FruitsViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 9:
                return new GradientViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 10:
                return new PatternViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 11:
                return new ProfessionalViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            case 12:
                return new ShadowViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));
            // Mode 13 has its own case here and in onBindViewHolder and getItemCount. The switches
            // in getItems, setItems and setListener send it to default, which does the same work.
            case 13:
                return new SolidViewHolder(this,
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_profile, parent, false));


            // Reached for every mode outside 0 to 13, including the 14 from the list constructor.
            // Data binding yields a ProgressImageBaseBinding, and this adapter is passed to
            // ProfileBindingHolder twice.
            default:
                ProgressImageBaseBinding progressImageBaseBinding = (ProgressImageBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.color_picker_item_list, parent, false);
                return new ProfileBindingHolder(this, progressImageBaseBinding, this);

        }
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        switch (mode) {
            case 1:
                AlphabetViewHolder alphabetViewHolder = (AlphabetViewHolder) holder;

                // Both branches set visibility because rows are recycled. Without the GONE branch,
                // a holder reused from the selected row would keep its mark.
                if (selectedPosition == position) {
                    alphabetViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    alphabetViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder = "file:///android_asset/profile/alphabat/";
                String assetsBackName = atssetFolder + items.get(position) + "_back.webp";
                String assetsFrontName = atssetFolder + items.get(position) + "_front.webp";
                // The front asset goes to frontImage and the back asset to backImage; swapping the
                // URLs or the targets swaps the two layers.
                AppHelpers.load(context, assetsFrontName).centerCrop().into(alphabetViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName).centerCrop().into(alphabetViewHolder.backImage);

                break;

            case 2:
                // Mode 2 reads from profile/baby/ and otherwise follows the mode 1 steps.
                BabyViewHolder babyViewHolder = (BabyViewHolder) holder;
                if (selectedPosition == position) {
                    babyViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    babyViewHolder.selectedMark.setVisibility(View.GONE);
                }

                String atssetFolder2 = "file:///android_asset/profile/baby/";
                String assetsBackName2 = atssetFolder2 + items.get(position) + "_back.webp";
                String assetsFrontName2 = atssetFolder2 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName2).centerCrop().into(babyViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName2).centerCrop().into(babyViewHolder.backImage);


                items.size();
                break;

            case 3:
                // Mode 3 reads from profile/bg/ with the same mark and load steps.
                BgViewHolder bgViewHolder = (BgViewHolder) holder;
                if (selectedPosition == position) {
                    bgViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    bgViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder3 = "file:///android_asset/profile/bg/";
                String assetsBackName3 = atssetFolder3 + items.get(position) + "_back.webp";
                String assetsFrontName3 = atssetFolder3 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName3).centerCrop().into(bgViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName3).centerCrop().into(bgViewHolder.backImage);

                break;

            case 4:
                // Mode 4 reads from profile/brush/.
                BrushViewHolder brushViewHolder = (BrushViewHolder) holder;
                if (selectedPosition == position) {
                    brushViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    brushViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder4 = "file:///android_asset/profile/brush/";
                String assetsBackName4 = atssetFolder4 + items.get(position) + "_back.webp";
                String assetsFrontName4 = atssetFolder4 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName4).centerCrop().into(brushViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName4).centerCrop().into(brushViewHolder.backImage);

                break;

            case 5:
                // Mode 5 reads from profile/creative/.
                CreativeViewHolder creativeViewHolder = (CreativeViewHolder) holder;
                if (selectedPosition == position) {
                    creativeViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    creativeViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder5 = "file:///android_asset/profile/creative/";
                String assetsBackName5 = atssetFolder5 + items.get(position) + "_back.webp";
                String assetsFrontName5 = atssetFolder5 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName5).centerCrop().into(creativeViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName5).centerCrop().into(creativeViewHolder.backImage);

                break;

            case 6:
                // Mode 6 reads from profile/flower/.
                FlowerViewHolder flowerViewHolder = (FlowerViewHolder) holder;
                if (selectedPosition == position) {
                    flowerViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    flowerViewHolder.selectedMark.setVisibility(View.GONE);
                }

                String atssetFolder6 = "file:///android_asset/profile/flower/";
                String assetsBackName6 = atssetFolder6 + items.get(position) + "_back.webp";
                String assetsFrontName6 = atssetFolder6 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName6).centerCrop().into(flowerViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName6).centerCrop().into(flowerViewHolder.backImage);

                break;

            case 7:
                // Mode 7 reads from profile/frame/.
                FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
                if (selectedPosition == position) {
                    frameViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    frameViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder7 = "file:///android_asset/profile/frame/";
                String assetsBackName7 = atssetFolder7 + items.get(position) + "_back.webp";
                String assetsFrontName7 = atssetFolder7 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName7).centerCrop().into(frameViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName7).centerCrop().into(frameViewHolder.backImage);

                break;


            case 8:
                // Mode 8 reads from profile/fruits/.
                FruitsViewHolder fruitsViewHolder = (FruitsViewHolder) holder;
                if (selectedPosition == position) {
                    fruitsViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    fruitsViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder8 = "file:///android_asset/profile/fruits/";
                String assetsBackName8 = atssetFolder8 + items.get(position) + "_back.webp";
                String assetsFrontName8 = atssetFolder8 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName8).centerCrop().into(fruitsViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName8).centerCrop().into(fruitsViewHolder.backImage);

                break;

            case 9:
                // Mode 9 reads from profile/grediant/.
                GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
                if (selectedPosition == position) {
                    gradientViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    gradientViewHolder.selectedMark.setVisibility(View.GONE);
                }
                // The folder text must match the asset directory exactly, because the URL is built
                // by plain concatenation and no other path is tried.
                String atssetFolder9 = "file:///android_asset/profile/grediant/";
                String assetsBackName9 = atssetFolder9 + items.get(position) + "_back.webp";
                String assetsFrontName9 = atssetFolder9 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName9).centerCrop().into(gradientViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName9).centerCrop().into(gradientViewHolder.backImage);

                break;

            case 10:

                // Mode 10 reads from profile/pattern/.
                PatternViewHolder patternViewHolder = (PatternViewHolder) holder;
                if (selectedPosition == position) {
                    patternViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    patternViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder10 = "file:///android_asset/profile/pattern/";
                String assetsBackName10 = atssetFolder10 + items.get(position) + "_back.webp";
                String assetsFrontName10 = atssetFolder10 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName10).centerCrop().into(patternViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName10).centerCrop().into(patternViewHolder.backImage);

                break;

            case 11:
                // Mode 11 reads from profile/professional/.
                ProfessionalViewHolder professionalViewHolder = (ProfessionalViewHolder) holder;
                if (selectedPosition == position) {
                    professionalViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    professionalViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder11 = "file:///android_asset/profile/professional/";
                String assetsBackName11 = atssetFolder11 + items.get(position) + "_back.webp";
                String assetsFrontName11 = atssetFolder11 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName11).centerCrop().into(professionalViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName11).centerCrop().into(professionalViewHolder.backImage);

                break;


            case 12:
                // Mode 12 reads from profile/shadow/.
                ShadowViewHolder shadowViewHolder = (ShadowViewHolder) holder;
                if (selectedPosition == position) {
                    shadowViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    shadowViewHolder.selectedMark.setVisibility(View.GONE);
                }
                // ShadowViewHolder.onClick decodes the preview from the same profile/shadow/
                // folder with the same _back and _front suffixes, so renaming these assets affects
                // both places.
                String atssetFolder12 = "file:///android_asset/profile/shadow/";
                String assetsBackname12 = atssetFolder12 + items.get(position) + "_back.webp";
                String assetsFrontname12 = atssetFolder12 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontname12).centerCrop().into(shadowViewHolder.frontImage);
                AppHelpers.load(context, assetsBackname12).centerCrop().into(shadowViewHolder.backImage);

                break;


            case 13:
                // Mode 13 reads from profile/solid/.
                SolidViewHolder solidViewHolder = (SolidViewHolder) holder;

                if (selectedPosition == position) {
                    solidViewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    solidViewHolder.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder13 = "file:///android_asset/profile/solid/";
                String assetsBackName13 = atssetFolder13 + items.get(position) + "_back.webp";
                String assetsFrontName13 = atssetFolder13 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName13).centerCrop().into(solidViewHolder.frontImage);
                AppHelpers.load(context, assetsBackName13).centerCrop().into(solidViewHolder.backImage);

                break;


            case 0:
                // Mode 0 reads from profile/annivarsary/, spelled as the asset folder must be for
                // the URL to resolve.
                AnniversaryViewHolder holder1 = (AnniversaryViewHolder) holder;

                if (selectedPosition == position) {
                    holder1.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    holder1.selectedMark.setVisibility(View.GONE);
                }
                String atssetFolder1 = "file:///android_asset/profile/annivarsary/";
                String assetsBackName1 = atssetFolder1 + items.get(position) + "_back.webp";
                String assetsFrontName1 = atssetFolder1 + items.get(position) + "_front.webp";
                AppHelpers.load(context, assetsFrontName1).centerCrop().into(holder1.frontImage);
                AppHelpers.load(context, assetsBackName1).centerCrop().into(holder1.backImage);

                break;


            // Colour swatch mode: every element of items must be an Integer colour here, or the
            // cast throws ClassCastException.
            default:
                ProfileBindingHolder profileBindingHolder = (ProfileBindingHolder) holder;
                ProgressImageBaseBinding colorAdapterItemBinding = profileBindingHolder.binding;
                colorAdapterItemBinding.progressBar.setVisibility(View.GONE);
                // The unboxed colour is applied to firstImage's background drawable with
                // PorterDuff SRC_ATOP. This recolours only the drawable's own non-transparent
                // pixels and keeps its shape.
                colorAdapterItemBinding.firstImage.getBackground().setColorFilter((Integer) profileBindingHolder.adapter.items.get(position), PorterDuff.Mode.SRC_ATOP);
                colorAdapterItemBinding.progressBar.setVisibility(View.GONE);



                // Reads selectedPosition through the holder's adapter reference, which is this
                // adapter. With the list constructor's -1, no swatch shows bg_selected_color until
                // the value changes. Resource 0 clears the ring left on a recycled row.
                if (profileBindingHolder.adapter.selectedPosition == position) {
                    colorAdapterItemBinding.secondImage.setBackgroundResource(R.drawable.bg_selected_color);
                } else {
                    colorAdapterItemBinding.secondImage.setBackgroundResource(0);
                }
                // A new ItemClickListener is attached on every bind and captures this bind's
                // position. A row whose index shifts keeps the old value until it is bound again.
                colorAdapterItemBinding.getRoot().setOnClickListener(new ItemClickListener(position, 4, profileBindingHolder));
                break;
        }

    }

    // Every branch returns the current size of items, so the row count follows setItems
    // immediately, and an empty list shows no rows.
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 1:
                return items.size();

            case 2:
                return items.size();

            case 3:
                return items.size();

            case 4:
                return items.size();

            case 5:
                return items.size();

            case 6:
                return items.size();

            case 7:
                return items.size();

            case 8:
                return items.size();

            case 9:
                return items.size();

            case 10:
                return items.size();

            case 11:
                return items.size();

            case 12:
                return items.size();

            case 0:
                return items.size();


            case 13:
                return items.size();

            default:
                return items.size();
        }
    }


    // Starts with its own empty list, so rows appear only after setItems. selectedPosition keeps
    // its initial 0, and listener stays null until setListener is called.
    public ProfileAdapter(final Context context, int mode) {
        items = new ArrayList();
        this.mode = mode;
        this.context = context;

    }

    // Shares the caller's list rather than copying it, and forces mode 14, which falls to the
    // default colour swatch branches. A selectedPosition of -1 means no swatch is highlighted at
    // first.
    public ProfileAdapter(ArrayList items, Context context, ProfileListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.mode = 14;
        this.selectedPosition = -1;
    }

}
