package com.lorririx.freevpn.app.util
