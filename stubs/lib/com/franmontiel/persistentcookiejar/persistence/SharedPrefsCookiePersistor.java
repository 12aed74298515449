/*
 * Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: keeps each cookie in a
 * SharedPreferences file as its domain and its Set-Cookie form, parsed back with Cookie.parse.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences mPrefs;

    public SharedPrefsCookiePersistor(Context context) {
        mPrefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : mPrefs.getAll().values()) {
            Cookie cookie = decode((String) value);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.commit();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.commit();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path()
                + "|" + cookie.name() + (cookie.hostOnly() ? "|hostOnly" : "");
    }

    /**
     * The domain, a newline, then the cookie's Set-Cookie form (which leaves the domain out for a
     * host-only cookie, so the domain is kept apart to parse it back).
     */
    private static String encode(Cookie cookie) {
        return cookie.domain() + "\n" + cookie;
    }

    /** The cookie encode wrote, or null if it does not parse. */
    private static Cookie decode(String value) {
        int newline = value.indexOf('\n');
        if (newline < 0) {
            return null;
        }
        HttpUrl url = new HttpUrl.Builder()
                .scheme("https")
                .host(value.substring(0, newline))
                .build();
        return Cookie.parse(url, value.substring(newline + 1));
    }
}
