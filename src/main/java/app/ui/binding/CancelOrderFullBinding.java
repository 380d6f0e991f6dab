package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.cargo2.CargoOrdersViewModel;

/**
 * This is the abstract base for a large form layout binding. It exposes every view in the layout
 * as a public final field.
 */
public abstract class CancelOrderFullBinding extends ViewDataBinding
{

    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout10;
    public final ConstraintLayout constraintLayout11;
    public final ConstraintLayout constraintLayout12;
    public final ConstraintLayout constraintLayout13;
    public final ConstraintLayout constraintLayout14;
    public final ConstraintLayout constraintLayout15;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout5;
    public final ConstraintLayout constraintLayout6;
    public final ConstraintLayout constraintLayout7;
    public final ConstraintLayout constraintLayout8;
    public final ConstraintLayout constraintLayout9;
    public final EditText editText1;
    public final EditText editText10;
    public final EditText editText11;
    public final EditText editText12;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final EditText editText5;
    public final EditText editText6;
    public final EditText editText7;
    public final EditText editText8;
    public final EditText editText9;
    public final ImageView imageView1;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    protected CargoOrdersViewModel mViewModel;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.widget.RelativeLayout relativeLayout6;
    public final ScrollView scrollView;
    public final TextInputLayout textInputLayout1;
    public final TextInputLayout textInputLayout10;
    public final TextInputLayout textInputLayout11;
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final TextInputLayout textInputLayout4;
    public final TextInputLayout textInputLayout5;
    public final TextInputLayout textInputLayout6;
    public final TextInputLayout textInputLayout7;
    public final TextInputLayout textInputLayout8;
    public final TextInputLayout textInputLayout9;
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView2;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final TextView textView28;
    public final TextView textView29;
    public final TextView textView3;
    public final TextView textView30;
    public final TextView textView31;
    public final TextView textView32;
    public final TextView textView33;
    public final TextView textView34;
    public final TextView textView35;
    public final TextView textView36;
    public final TextView textView37;
    public final TextView textView38;
    public final TextView textView39;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;

    /**
     * Subclasses must pass views in exactly this parameter order. Most parameters land in the
     * field numbered one higher: constraintlayout goes to constraintLayout1 and textview4 goes to
     * textView5. The groups are also interleaved, so two text views come before the first edit
     * text.
     */
    protected CancelOrderFullBinding(Object obj, View view, int i, ConstraintLayout constraintlayout, ConstraintLayout constraintlayout1, ConstraintLayout constraintlayout2, ConstraintLayout constraintlayout3, ConstraintLayout constraintlayout4, ConstraintLayout constraintlayout5, 
            ConstraintLayout constraintlayout6, ConstraintLayout constraintlayout7, ConstraintLayout constraintlayout8, ConstraintLayout constraintlayout9, ConstraintLayout constraintlayout10, ConstraintLayout constraintlayout11, ConstraintLayout constraintlayout12, ConstraintLayout constraintlayout13, ConstraintLayout constraintlayout14, 
            TextView textview, TextView textview1, EditText edittext, TextView textview2, TextView textview3, EditText edittext1, EditText edittext2, EditText edittext3, EditText edittext4, EditText edittext5, 
            EditText edittext6, EditText edittext7, EditText edittext8, EditText edittext9, EditText edittext10, EditText edittext11, ImageView imageview, ImageView imageview1, ImageView imageview2, ImageView imageview3, 
            ImageView imageview4, ImageView imageview5, ImageView imageview6, ImageView imageview7, ImageView imageview8, ImageView imageview9, ImageView imageview10, ImageView imageview11, ImageView imageview12, ImageView imageview13, 
            RelativeLayout relativelayout, RelativeLayout relativelayout1, RelativeLayout relativelayout2, LinearLayout linearlayout, LinearLayout linearlayout1, RelativeLayout relativelayout3, RelativeLayout relativelayout4, RelativeLayout relativelayout5, ScrollView scrollview, 
            TextInputLayout textinputlayout, TextInputLayout textinputlayout1, TextInputLayout textinputlayout2, TextInputLayout textinputlayout3, TextInputLayout textinputlayout4, TextInputLayout textinputlayout5, TextInputLayout textinputlayout6, TextInputLayout textinputlayout7, TextInputLayout textinputlayout8, TextInputLayout textinputlayout9, 
            TextInputLayout textinputlayout10, TextView textview4, TextView textview5, TextView textview6, TextView textview7, TextView textview8, TextView textview9, TextView textview10, TextView textview11, TextView textview12, 
            TextView textview13, TextView textview14, TextView textview15, TextView textview16, TextView textview17, TextView textview18, TextView textview19, TextView textview20, TextView textview21, TextView textview22, 
            TextView textview23, TextView textview24, TextView textview25, TextView textview26, TextView textview27, TextView textview28, TextView textview29, TextView textview30, TextView textview31, TextView textview32, 
            TextView textview33, TextView textview34, TextView textview35, TextView textview36, TextView textview37, TextView textview38, View view1, View view2, View view3, View view4, 
            View view5, View view6, View view7, View view8)
    {
        super(obj, view, i);
        constraintLayout1 = constraintlayout;
        constraintLayout2 = constraintlayout1;
        constraintLayout3 = constraintlayout2;
        constraintLayout4 = constraintlayout3;
        constraintLayout5 = constraintlayout4;
        constraintLayout6 = constraintlayout5;
        constraintLayout7 = constraintlayout6;
        constraintLayout8 = constraintlayout7;
        constraintLayout9 = constraintlayout8;
        constraintLayout10 = constraintlayout9;
        constraintLayout11 = constraintlayout10;
        constraintLayout12 = constraintlayout11;
        constraintLayout13 = constraintlayout12;
        constraintLayout14 = constraintlayout13;
        constraintLayout15 = constraintlayout14;
        textView1 = textview;
        textView2 = textview1;
        // Edit texts are numbered from 1, so edittext fills editText1, and edittext11 fills
        // editText12.
        this.editText1 = edittext;
        textView3 = textview2;
        // textview3 fills textView4. The next text view, textview4, does not appear until after
        // the input layouts.
        textView4 = textview3;
        this.editText2 = edittext1;
        this.editText3 = edittext2;
        this.editText4 = edittext3;
        this.editText5 = edittext4;
        this.editText6 = edittext5;
        this.editText7 = edittext6;
        this.editText8 = edittext7;
        this.editText9 = edittext8;
        this.editText10 = edittext9;
        this.editText11 = edittext10;
        this.editText12 = edittext11;
        imageView1 = imageview;
        imageView2 = imageview1;
        imageView3 = imageview2;
        imageView4 = imageview3;
        imageView5 = imageview4;
        imageView6 = imageview5;
        imageView7 = imageview6;
        imageView8 = imageview7;
        imageView9 = imageview8;
        imageView10 = imageview9;
        imageView11 = imageview10;
        imageView12 = imageview11;
        imageView13 = imageview12;
        imageView14 = imageview13;
        relativeLayout1 = relativelayout;
        relativeLayout2 = relativelayout1;
        relativeLayout3 = relativelayout2;
        // The two linear layouts sit between relativeLayout3 and relativeLayout4 in the parameter
        // list.
        this.linearLayout1 = linearlayout;
        this.linearLayout2 = linearlayout1;
        // relativelayout3 fills relativeLayout4, which keeps the field numbers in sequence across
        // the linear layouts.
        relativeLayout4 = relativelayout3;
        relativeLayout5 = relativelayout4;
        relativeLayout6 = relativelayout5;
        this.scrollView = scrollview;
        this.textInputLayout1 = textinputlayout;
        this.textInputLayout2 = textinputlayout1;
        this.textInputLayout3 = textinputlayout2;
        this.textInputLayout4 = textinputlayout3;
        this.textInputLayout5 = textinputlayout4;
        this.textInputLayout6 = textinputlayout5;
        this.textInputLayout7 = textinputlayout6;
        this.textInputLayout8 = textinputlayout7;
        this.textInputLayout9 = textinputlayout8;
        this.textInputLayout10 = textinputlayout9;
        this.textInputLayout11 = textinputlayout10;
        // The text views resume here at textView5 and run without gaps up to textView39.
        this.textView5 = textview4;
        this.textView6 = textview5;
        this.textView7 = textview6;
        this.textView8 = textview7;
        this.textView9 = textview8;
        this.textView10 = textview9;
        this.textView11 = textview10;
        this.textView12 = textview11;
        this.textView13 = textview12;
        this.textView14 = textview13;
        this.textView15 = textview14;
        this.textView16 = textview15;
        this.textView17 = textview16;
        this.textView18 = textview17;
        this.textView19 = textview18;
        this.textView20 = textview19;
        this.textView21 = textview20;
        this.textView22 = textview21;
        this.textView23 = textview22;
        this.textView24 = textview23;
        this.textView25 = textview24;
        this.textView26 = textview25;
        this.textView27 = textview26;
        this.textView28 = textview27;
        this.textView29 = textview28;
        this.textView30 = textview29;
        this.textView31 = textview30;
        this.textView32 = textview31;
        this.textView33 = textview32;
        this.textView34 = textview33;
        this.textView35 = textview34;
        this.textView36 = textview35;
        this.textView37 = textview36;
        this.textView38 = textview37;
        this.textView39 = textview38;
        // The view parameters share the field names, so `this.` is required to tell the field from
        // the parameter.
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }
}
