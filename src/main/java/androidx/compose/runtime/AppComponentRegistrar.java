/*
 * Collects static string, map and arithmetic helpers alongside callback and factory methods. No
 * method reads or writes a field, so calls need no order. The factory methods build a ServiceImpl
 * from values looked up in a ComponentContext, a one-module array, and a fresh Date.
 */
package androidx.compose.runtime;

import android.content.Context;

import androidx.core.util.Supplier;

import base.handlers.Handler2;

import com.google.android.exoplayer2.source.p_2;
import com.google.android.gms.internal.pal.zzach;

import components.Component;
import components.ComponentContext;

import events.Callbacks;
import events.Sink;

import factories.Factory;

import info.AppInfo;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import loading.LoadData;
import loading.LoadInfo;

import modules.Module;
import modules.Registrable;

import plugins.Plugin;

import registry.Requirement;

import services.Dependency;
import services.ServiceImpl;

import app.social.Scope;

import app.util3.Defaults;
import app.util3.Provider;

public final class AppComponentRegistrar implements Handler2, Provider, Supplier, Sink, Callbacks.Callback, Component, Registrable {
    public AppComponentRegistrar(Scope.ScopeListener scopeListener, LoadInfo loadInfo, LoadData loadData, IOException error, boolean flag) {
    }

    /**
     * Adds the three ints to the result of zzach.zzA on value, with plain int wraparound on
     * overflow.
     */
    public static int hashSum(int value, int first, int second, int third) {
        return zzach.zzA(value) + first + second + third;
    }

    /**
     * String.valueOf turns a null text into "null", so a null text with extra 2 gives 6 instead of
     * throwing.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    /**
     * A null first throws from the StringBuilder constructor, while a null later part is appended
     * as "null".
     */
    public static String concatStrings(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Returns the builder unfinished so the caller can keep appending.
     */
    public static StringBuilder buildString(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * Returns a mutable HashMap, so further entries can be added to it.
     */
    public static HashMap singletonMap(Class cls, Factory factory) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, factory);
        return hashMap;
    }

    /**
     * Casts the argument to p_2.b_2 and releases its b field; any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((p_2.b_2) obj).b.release();
    }

    @Override
    public void onChanged(boolean enabled) {
    }

    @Override
    public Module[] createModules() {
        return new Module[]{new Plugin()};
    }

    @Override
    public Object create(ComponentContext componentContext) {
        return new ServiceImpl(componentContext.get(Context.class), componentContext.get(AppInfo.class).getValue(), componentContext.getSet(Dependency.class), componentContext.getProvider(Requirement.class));
    }

    @Override
    public Object get() {
        Random random = Defaults.random;
        return new Date();
    }

    @Override
    public void invoke(Object obj) {
        ((Scope) obj).getClass();
    }

    public AppComponentRegistrar() {
    }
}
