/*
 * Declares an empty class with no members, supertype or behaviour.
 */
package com.lorririx.freevpn.ui.activity

class TestActivity
