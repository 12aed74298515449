/*
 * Holds one mutable integer, multilingual, starting at 0.
 */
package com.lorririx.freevpn.app.util

class LocalDataStorage {
    var multilingual = 0
}
