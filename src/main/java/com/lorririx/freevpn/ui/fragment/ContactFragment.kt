/*
 * Shows the list of support contacts. initView sets up the toolbar, attaches the adapter to the
 * RecyclerView, registers a tap handler that opens a web view for the chosen contact, and then
 * requests the contacts. createObserver watches the request's contactData and fills the adapter on
 * success. The adapter starts empty and is created lazily.
 */
package com.lorririx.freevpn.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.ext.init
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.data.model.bean.ContactItem
import com.lorririx.freevpn.databinding.FragmentContactBinding
import com.lorririx.freevpn.ui.adapter.ContactAdapter
import com.lorririx.freevpn.viewmodel.request.RequestContactViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.parseState

class ContactFragment : BaseFragment<BaseViewModel, FragmentContactBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so the request and its LiveData live with this
     * screen.
     */
    private val requestContactViewModel: RequestContactViewModel by viewModels()

    /**
     * One lazy instance is shared by the RecyclerView setup, the click listener and the observer,
     * so data set in createObserver appears in the bound list.
     */
    private val contactAdapter: ContactAdapter by lazy { ContactAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        initImage(
            toolbar,
            toolbar.findViewById(R.id.toolbar_title),
            getString(R.string.contactsupport),
            toolbar.findViewById(R.id.toolbar_image),
            R.drawable.personleft
        ) {
            nav().navigateUp()
        }
        mDatabind.contactRecycler.init(
            LinearLayoutManager(context),
            contactAdapter
        )
        contactAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ContactItem
            nav().navigateAction(
                R.id.action_contactFragment_to_webViewFragment,
                Bundle().apply {
                    // The tapped item is passed to the web view destination as a Parcelable under
                    // the key WEB_CONTACT_INFO.
                    putParcelable(
                        "WEB_CONTACT_INFO", item
                    )
                })
        }
        // The request goes out after the adapter and listener are ready; its result comes back
        // through contactData in createObserver.
        requestContactViewModel.getContact()
    }

    override fun createObserver() {
        super.createObserver()
        // Uses this fragment as the lifecycle owner.
        requestContactViewModel.contactData.observe(this) { resultState ->
            parseState(resultState, {
                // Only a success handler is given; on success the whole list is replaced with
                // it.list.
                contactAdapter.setNewData(it.list)
            })

        }
    }
}
