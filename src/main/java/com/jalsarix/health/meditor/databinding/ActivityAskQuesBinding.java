/*
 * Exposes the twelve views of the activity_ask_ques layout as public final fields and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. The
 * constructor only stores what a subclass passes in, so which view lands in which field depends
 * entirely on the subclass's mapping. Each factory without a component argument fills in the
 * default component from DataBindingUtil and forwards to the matching deprecated overload. That
 * overload does the real inflate or bind against R.layout.activity_ask_ques.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityAskQuesBinding extends ViewDataBinding {
    public final android.widget.TextView btnTerms;
    public final android.widget.EditText etAge;
    public final android.widget.EditText etName;
    public final android.widget.EditText etQues;
    /**
     * familyLayout and questionTypeLayout are CardViews that group the personal-details inputs and
     * the question-type row; they are kept as fields so callers can show, hide or click them as
     * whole blocks.
     */
    public final android.support.v7.widget.CardView familyLayout;
    public final android.widget.ImageView ic1;
    public final android.support.v7.widget.CardView questionTypeLayout;
    public final android.widget.RadioButton rbFemale;
    public final android.widget.RadioButton rbMale;
    /**
     * rgSex is the RadioGroup that owns rbMale and rbFemale, so checking one button through the
     * group clears the other.
     */
    public final android.widget.RadioGroup rgSex;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvType;
    /**
     * _localFieldCount is handed to ViewDataBinding unchanged. The view fields are assigned only
     * after super returns, so they are still null while the parent constructor runs.
     */
    protected ActivityAskQuesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnTerms
        , android.widget.EditText etAge
        , android.widget.EditText etName
        , android.widget.EditText etQues
        , android.support.v7.widget.CardView familyLayout
        , android.widget.ImageView ic1
        , android.support.v7.widget.CardView questionTypeLayout
        , android.widget.RadioButton rbFemale
        , android.widget.RadioButton rbMale
        , android.widget.RadioGroup rgSex
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTerms = btnTerms;
        this.etAge = etAge;
        this.etName = etName;
        this.etQues = etQues;
        this.familyLayout = familyLayout;
        this.ic1 = ic1;
        this.questionTypeLayout = questionTypeLayout;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgSex = rgSex;
        this.toolbar = toolbar;
        this.tvType = tvType;
    }
    public static ActivityAskQuesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAskQuesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates activity_ask_ques under root and attaches the result only when
        // attachToRoot is true. It returns the binding built for that layout.
        return ViewDataBinding.<ActivityAskQuesBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_ask_ques, root, attachToRoot, bindingComponent);
    }
    public static ActivityAskQuesBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default component and produces a tree with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAskQuesBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the returned tree is detached and LayoutInflater does
        // not apply the root element's XML layout parameters.
        return ViewDataBinding.<ActivityAskQuesBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_ask_ques, null, false, bindingComponent);
    }
    public static ActivityAskQuesBinding bind(android.view.View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAskQuesBinding bind(android.view.View view, Object bindingComponent) {
        // bind resolves the binding for view against activity_ask_ques and casts the result to
        // this type, so the view must come from that layout.
        return (ActivityAskQuesBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_ask_ques);
    }}
