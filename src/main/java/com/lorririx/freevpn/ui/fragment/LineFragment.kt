/*
 * Shows the server list screen: it asks RequestLineViewModel for lines, turns the area, country
 * and server response into a tree for lineAdapter, and keeps a flat dataSource of the same servers
 * for searching. Picking a server from the tree or the search results writes its id, name and flag
 * to SpUtils, leaves the screen with navigateUp and posts a LineSelectBus through eventViewModel;
 * a history tap does the same. The search field's watcher switches between the search list and the
 * history plus tree views as text appears or is cleared. History is read once from SpUtils as
 * JSON, changed in memory and written back whole after each add or delete.
 */
package com.lorririx.freevpn.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.eventViewModel
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.app.ext.init
import com.lorririx.freevpn.app.ext.showMessage
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.data.model.bean.AreaBean
import com.lorririx.freevpn.data.model.bean.CountryBean
import com.lorririx.freevpn.data.model.bean.LineSelectBus
import com.lorririx.freevpn.data.model.bean.ProviceBean
import com.lorririx.freevpn.databinding.FragmentLineBinding
import com.lorririx.freevpn.ui.adapter.HistoryAdapter
import com.lorririx.freevpn.ui.adapter.LineAdapter
import com.lorririx.freevpn.ui.adapter.SearchAdapter
import com.lorririx.freevpn.viewmodel.request.RequestLineViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.parseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.golink.tun.utils.PingUtil

class LineFragment : BaseFragment<BaseViewModel, FragmentLineBinding>() {

    private val requestLineViewModel by viewModels<RequestLineViewModel>()

    var lineAdapter: LineAdapter? = null
    /**
     * Gson needs the full generic type to rebuild a List<ProviceBean>, so the anonymous TypeToken
     * subclass captures it here.
     */
    val historyType = object : TypeToken<List<ProviceBean>?>() {

    }.type
    /**
     * Loaded on first use from the "HISTTORY_SELECT_LINE" preference; when nothing is stored, the
     * default is an empty ArrayList's toString, "[]", which Gson reads as an empty list. Every
     * later add and delete changes this list and then writes the whole list back as JSON.
     */
    private val historyArray by lazy {
        val gson = Gson()
        gson.fromJson<MutableList<ProviceBean>>(
            SpUtils.getString(
                "HISTTORY_SELECT_LINE",
                "${ArrayList<ProviceBean>()}"
            ), historyType
        )
    }

    /**
     * Holds the top-level AreaBean entries given to lineAdapter; it is cleared and rebuilt on each
     * successful load.
     */
    var mList = ArrayList<MultiItemEntity>()

    /**
     * Created lazily on its first use in initView, so historyArray is read from preferences at
     * that point.
     */
    private val historyAdapter by lazy { HistoryAdapter(historyArray) }

    private val searchAdapter by lazy { SearchAdapter(ArrayList()) }


    /**
     * Sets up the toolbar, the three lists, the history toggle, the selection handlers and the
     * search watcher, and starts the first line request.
     */
    override fun initView(savedInstanceState: Bundle?) {

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            initImage(
                this,
                findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.toolbar_title),
                getString(R.string.serverlist),
                findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.toolbar_image),
                R.drawable.personleft
            ) {
                nav().navigateUp()
            }

        }.inflateMenu(R.menu.line_menu)
        // The refresh item only asks the view model again, and the result comes back through the
        // observer in createObserver. Every menu click returns true, so it counts as handled
        // whichever item it was.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            if (it.itemId == R.id.reflash_menu) {
                requestLineViewModel.getLine()
            }


            return@setOnMenuItemClickListener true
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            initImage(
                this,
                requireView().findViewById<Toolbar>(R.id.toolbar)
                    .findViewById(R.id.toolbar_title),
                getString(R.string.serverlist),
                requireView().findViewById<Toolbar>(R.id.toolbar)
                    .findViewById(R.id.toolbar_image),
                R.drawable.personleft
            ) {
                nav().navigateUp()
            }

        }

        // The request result arrives later in createObserver. Until then, lineAdapter starts with
        // no data.
        requestLineViewModel.getLine()
        lineAdapter = LineAdapter(null)
        mDatabind.lineRecycler.setHasFixedSize(true)
        mDatabind.lineRecycler.layoutManager = LinearLayoutManager(context)
        mDatabind.lineRecycler.adapter = lineAdapter

        lineAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItemViewType(position)
        }

        mDatabind.searchRecycler.init(
            LinearLayoutManager(requireContext()),
            searchAdapter
        )

        // A search hit is stored as the current line. It is added to history only if its id is not
        // there yet, and then the whole history is saved before the screen closes and the choice
        // is broadcast.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ProviceBean
            SpUtils.put("LINE_ID_CONNECT", item.id)
            SpUtils.put("LINE_NAME_CONNECT", item.server_name)
            SpUtils.put("LINE_IMG_URL_CONNECT", item.flag)
            if (!isInHistory(item)) {
                historyArray.add(item)
            }
            SpUtils.put("HISTTORY_SELECT_LINE", Gson().toJson(historyArray))
            nav().navigateUp()
            eventViewModel.lineSelectEvent.value = LineSelectBus(item.flag, item.server_name)
        }
        mDatabind.historyRecycler.init(
            LinearLayoutManager(context),
            historyAdapter
        )


        // Tapping a server row in the tree does the same as a search selection: save the three
        // preferences, add the server to history if its id is new, persist, navigate up and post
        // the event.
        lineAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ProviceBean
            SpUtils.put("LINE_ID_CONNECT", item.id)
            SpUtils.put("LINE_NAME_CONNECT", item.server_name)
            SpUtils.put("LINE_IMG_URL_CONNECT", item.flag)
            if (!isInHistory(item)) {
                historyArray.add(item)
            }
            SpUtils.put("HISTTORY_SELECT_LINE", Gson().toJson(historyArray))
            nav().navigateUp()
            eventViewModel.lineSelectEvent.value = LineSelectBus(item.flag, item.server_name)
        }

        // Expands or collapses the history list and swaps the arrow image to match. Any visibility
        // other than GONE or VISIBLE matches neither branch, so the tap does nothing.
        mDatabind.clHistory.setOnClickListener {
            when (mDatabind.historyRecycler.visibility) {
                View.GONE -> {
                    mDatabind.historyRecycler.visibility = View.VISIBLE

                    mDatabind.lineHistoryImage
                        .setImageResource(R.drawable.xiaosanjiaoxia)
                }

                View.VISIBLE -> {
                    mDatabind.historyRecycler.visibility = View.GONE
                    mDatabind.lineHistoryImage
                        .setImageResource(R.drawable.xiaosanjiao)
                }
            }
        }

        // Choosing from history stores and broadcasts the line but does not touch historyArray,
        // since the entry is already there.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ProviceBean
            SpUtils.put("LINE_ID_CONNECT", item.id)
            SpUtils.put("LINE_NAME_CONNECT", item.server_name)
            SpUtils.put("LINE_IMG_URL_CONNECT", item.flag)
            nav().navigateUp()
            eventViewModel.lineSelectEvent.value = LineSelectBus(item.flag, item.server_name)
        }

        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.swip_layout -> {
                    val item = adapter.getItem(position) as ProviceBean
                    SpUtils.put("LINE_ID_CONNECT", item.id)
                    SpUtils.put("LINE_NAME_CONNECT", item.server_name)
                    SpUtils.put("LINE_IMG_URL_CONNECT", item.flag)
                    nav().navigateUp()
                    eventViewModel.lineSelectEvent.value = LineSelectBus(item.flag, item.server_name)
                }

                // Removes by the tapped adapter position, rewrites the stored JSON, then resets
                // the adapter with the updated list.
                R.id.line_delete_button -> {
                    historyArray.removeAt(position)
                    SpUtils.put("HISTTORY_SELECT_LINE", Gson().toJson(historyArray))
                    historyAdapter.setNewData(historyArray)
                }
            }
        }

        mDatabind.lineSearchEdit.addTextChangedListener(textWatch)
    }

    /**
     * Linear scan that compares only ids, so two entries with the same id but different names
     * still count as duplicates.
     */
    fun isInHistory(item: ProviceBean): Boolean {
        val iterator = historyArray.iterator()
        iterator.forEach {
            if (item.id == it.id) {
                return true
            }
        }

        return false
    }

    /**
     * Rebuilds both the tree and the flat search source from each successful response. On failure,
     * only the error message is shown.
     */
    override fun createObserver() {
        super.createObserver()
        requestLineViewModel.lineData.observe(this, Observer { resultState ->
            parseState(resultState, { list ->
                // Only a new list replaces the old one; a failed reload leaves it as shown.
                mList.clear()
                dataSource.clear()

                if ((list.list.size > 0)) {

                    // Three levels deep: each area holds countries, and each country holds
                    // servers. Every server becomes one ProviceBean that is added both to
                    // dataSource and to its country's sub-items, so the search and the tree share
                    // the same objects.
                    list.list.forEach { lineAreaResponse ->
                        val areaBean = AreaBean(lineAreaResponse.title)
                        lineAreaResponse.list.forEach { lineCountryResponse ->
                            val countryBean = CountryBean(
                                lineCountryResponse.title,
                                lineCountryResponse.flag_url
                            )
                            lineCountryResponse.list.forEach { lineServiceResponse ->
                                val proviceBean =
                                    ProviceBean(
                                        lineServiceResponse.id,
                                        lineServiceResponse.server_name,
                                        lineServiceResponse.server_ip,
                                        1000,
                                        lineServiceResponse.flag


                                    )

                                dataSource.add(proviceBean)
                                // Measure the server latency in the background and store it on the entry
                                GlobalScope.launch(Dispatchers.IO) {
                                    val pingValue = PingUtil.pingIp(lineServiceResponse.server_ip)
                                    proviceBean.pingValue = pingValue
                                }


                                countryBean.addSubItem(
                                    proviceBean
                                )

                            }


                            areaBean.addSubItem(countryBean)

                        }
                        mList.add(areaBean)

                    }
                }
                // An empty response (size 0) skips the loop, so the adapter gets the cleared,
                // empty mList.
                lineAdapter?.setNewData(mList)


            }, {

                showMessage(it.errorMsg)

            })

        })

    }

    /**
     * A flat list of every server from the last successful load; it is the only source the search
     * filters.
     */
    val dataSource: MutableList<ProviceBean> = mutableListOf()

    /**
     * Reused for every keystroke: it is cleared first, then filled with the matches and handed to
     * searchAdapter.
     */
    private val searchData = mutableListOf<ProviceBean>()


    val textWatch: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            //获取Edittext的值，去匹配数据源，匹配成功的重新放入一个新的集合里面
            val tempName = mDatabind.lineSearchEdit.text
            searchData.clear()


            // When the text is emptied, the search list is hidden and the history header and tree
            // come back. The history list keeps whatever expanded or collapsed state it had, and
            // the arrow is reset to match it.
            if (TextUtils.isEmpty(tempName)) {

                searchData.clear()
                mDatabind.searchRecycler.visibility = View.INVISIBLE

                mDatabind.clHistory.visibility = View.VISIBLE
                when (mDatabind.historyRecycler.visibility) {
                    View.GONE -> {
                        mDatabind.historyRecycler.visibility = View.GONE
                        mDatabind.lineHistoryImage
                            .setImageResource(R.drawable.xiaosanjiao)
                    }

                    View.VISIBLE -> {
                        mDatabind.historyRecycler.visibility = View.VISIBLE
                        mDatabind.lineHistoryImage
                            .setImageResource(R.drawable.xiaosanjiaoxia)
                    }
                }

                mDatabind.lineRecycler.visibility = View.VISIBLE

            } else {

                // The match is a case-sensitive substring test on server_name. For example, typing
                // "Tok" matches "Tokyo 2" but not "tokyo".
                dataSource.forEach {
                    if (it.server_name!!.contains(tempName)) {
                        searchData.add(it)
                    }
                }


                // While a search is active, the history header and the tree are hidden, and the
                // history list is set to GONE. After the text is cleared, history therefore shows
                // collapsed.
                mDatabind.searchRecycler.visibility = View.VISIBLE
                mDatabind.clHistory.visibility = View.INVISIBLE
                mDatabind.historyRecycler.visibility = View.GONE
                mDatabind.lineRecycler.visibility = View.INVISIBLE




                searchAdapter.setNewData(searchData)


            }


        }
    }
}
