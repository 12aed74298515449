/*
 * Stand-in for PersistentCookieJar's CookieCache: the in-memory cookies of a PersistentCookieJar,
 * iterable (with remove) so the jar can drop expired ones.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each replacing a cached one with the same name, domain, path and flags. */
    void addAll(Collection<Cookie> cookies);
}
