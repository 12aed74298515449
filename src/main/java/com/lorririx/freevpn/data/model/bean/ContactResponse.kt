package com.lorririx.freevpn.data.model.bean

/**
 * FAQ entries of the contact screen.
 */
data class ContactResponse(var list: ArrayList<ContactItem>)
