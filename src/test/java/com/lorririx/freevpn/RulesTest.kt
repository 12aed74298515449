/*
 * Checks the rules and error paths behind the user jobs: version comparison for the update dialog,
 * ad flags, common request fields, line ids on connect, server errors, history, search, reload,
 * ping display, feedback formatting and validation, rating timing, language indices, refusals
 * while connected, back-press timing, the service's path without a stored line, and stored values.
 * Tests that change server.data() undo the change in a finally block, so later tests still see the
 * default data. Line choices go through chooseInEurope. Its positions map to servers: 3 is "DE
 * Frankfurt" with id 4, and 4 is "DE Berlin" with id 5.
 */
package com.lorririx.freevpn

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import com.google.gson.JsonObject
import com.lorririx.freevpn.Host.click
import com.lorririx.freevpn.Host.connect
import com.lorririx.freevpn.Host.idle
import com.lorririx.freevpn.Host.launch
import com.lorririx.freevpn.Host.start
import com.lorririx.freevpn.Host.mainView
import com.lorririx.freevpn.Host.openLines
import com.lorririx.freevpn.Host.server
import com.lorririx.freevpn.Host.serve
import com.lorririx.freevpn.Host.shown
import com.lorririx.freevpn.Host.tapConnect
import com.lorririx.freevpn.Host.tapRow
import com.lorririx.freevpn.Host.text
import com.lorririx.freevpn.Host.texts
import com.lorririx.freevpn.Host.waitFor
import com.lorririx.freevpn.app.aidl.VpnConnection
import com.lorririx.freevpn.app.util.MMKVProcessUtil
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.app.weight.UpdateDialog
import com.lorririx.freevpn.data.model.bean.ConnectResponse
import com.lorririx.freevpn.data.model.bean.ProviceBean
import com.lorririx.freevpn.service.BaseService
import com.lorririx.freevpn.service.VirusService
import com.lorririx.freevpn.shadows.ShadowVpnServiceBuilder
import com.lorririx.freevpn.ui.activity.MainActivity
import com.lorririx.freevpn.ui.adapter.SearchAdapter
import com.lorririx.freevpn.ui.fragment.LanguageFragment
import com.lorririx.freevpn.ui.fragment.LineFragment
import com.lorririx.freevpn.ui.fragment.MainFragment
import com.lorririx.freevpn.ui.fragment.ProfileFragment
import com.lorririx.freevpn.ui.fragment.ScoreFragment
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The rules and error paths the jobs rest on.
 */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @After
    fun end() = Host.end()

    /**
     * The latest toast's text is read from the texts in its view and joined into one string.
     */
    private fun toast() = texts(ShadowToast.getLatestToast().view!!).joinToString()

    /**
     * Opens the profile through the main screen's toolbar image and returns that page's root view.
     */
    private fun openProfile(main: MainActivity): View {
        click(mainView(main), R.id.toolbar_image)
        return shown<ProfileFragment>(main).requireView()
    }

    /** Expands Europe and Germany in the line list and taps the server at position. */
    private fun chooseInEurope(main: MainActivity, position: Int) {
        // Row 1 is the Europe area. Once it is open, row 2 is Germany, and Germany's servers
        // follow it.
        val list = openLines(main).requireView().findViewById<RecyclerView>(R.id.line_recycler)
        tapRow(list, 1)
        tapRow(list, 2)
        tapRow(list, position, R.id.cl_content)
    }

    @Test
    fun updateDialogOnlyForANewerNumericVersion() {
        val version = server.data().getAsJsonObject("version")
        try {
            // No new dialog may appear for an equal version ("1.0.0"), an older one ("0.9.9") or a
            // non-numeric one ("1.0.x"). Dialogs pile up across launches, so the count before each
            // launch is the baseline, and the version doubles as the assert message.
            for (older in listOf("1.0.0", "0.9.9", "1.0.x")) {
                version.addProperty("version", older)
                val before = ShadowDialog.getShownDialogs().count { it is UpdateDialog }
                launch()
                idle()
                assertEquals(older, before, ShadowDialog.getShownDialogs().count { it is UpdateDialog })
            }
            // "1.1" counts as newer than "1.0.0" even with fewer parts, so a new dialog is
            // awaited.
            version.addProperty("version", "1.1")
            val before = ShadowDialog.getShownDialogs().count { it is UpdateDialog }
            launch()
            waitFor("the update dialog for 1.1") { ShadowDialog.getShownDialogs().count { it is UpdateDialog } > before }
        } finally {
            // The default "1.0.1" is put back whatever happened, because JobsTest's update-dialog
            // tests need it.
            version.addProperty("version", "1.0.1")
        }
    }

    @Test
    fun adFlagsFromTheConfigHideTheBannerAndTrySplashAdNextStart() {
        val config = server.data().getAsJsonObject("config")
        // show_launch_ad 1 and show_home_ad 0 are set in the server config.
        config.addProperty("show_launch_ad", 1)
        config.addProperty("show_home_ad", 0)
        try {
            val main = launch()
            connect(main)
            // The home banner is GONE after connect.
            assertEquals(View.GONE, mainView(main).findViewById<View>(R.id.ad_view).visibility)
            // The second launch tries the splash ad, which fails with the toast "onAdFailedToLoad"
            // and still reaches MainFragment.
            assertTrue(shown<MainFragment>(launch()) is MainFragment)
            assertEquals("onAdFailedToLoad", ShadowToast.getTextOfLatestToast())
        } finally {
            config.addProperty("show_launch_ad", 0)
            config.addProperty("show_home_ad", 1)
        }
    }

    @Test
    fun requestBodyCarriesTheCommonFields() {
        launch()
        val sent = server.received("/client_v1/version").last()
        // Every request body carries the app version, the "en-us" language, platform "1" and a
        // 36-character mask. These are checked on the version call made at launch.
        assertEquals("1.0.0", sent["version"])
        assertEquals("en-us", sent["language"])
        assertEquals("1", sent["platform"])
        assertEquals(36, sent["mask"]!!.length)
    }

    @Test
    fun connectSendsNoIdUntilALineIsChosen() {
        val main = launch()
        connect(main)
        // The connect body has no id key until a line is chosen.
        assertFalse("id" in server.received("/client_v1/connect").last())
        tapConnect(main)
        serve(main)
        chooseInEurope(main, 3)
        connect(main)
        // Choosing position 3 sends id "4", and the builder's session name becomes "DE Frankfurt".
        assertEquals("4", server.received("/client_v1/connect").last()["id"])
        assertEquals("DE Frankfurt", ShadowVpnServiceBuilder.last.session)
    }

    @Test
    fun serverErrorOnConnectIsToastedAndLeavesDisconnected() {
        val main = launch()
        chooseInEurope(main, 4)
        // The path is areas[1] (Europe), then its list[0] (Germany), then that area's server list.
        // Removing index 1 takes Berlin out, so the chosen id 5 is unknown to the server.
        val germany = server.data().getAsJsonArray("areas")[1].asJsonObject
            .getAsJsonArray("list")[0].asJsonObject.getAsJsonArray("list")
        val berlin = germany.remove(1)
        try {
            tapConnect(main)
            waitFor("the error") { ShadowToast.shownToastCount() > 0 }
            // The server's error text reaches the user as a toast, and the state stays
            // Disconnected.
            assertEquals("Unknown line id: 5", toast())
            assertEquals("Disconnected", text(mainView(main), R.id.home_vpn_connect_text))
        } finally {
            // Berlin is added back to Germany's list whatever happened.
            germany.add(berlin)
        }
    }

    @Test
    fun historyKeepsOneEntryPerServerAndDeletesByItsButton() {
        val main = launch()
        // Frankfurt is chosen twice and Berlin once, which must give 2 history entries, one per
        // server.
        chooseInEurope(main, 3)
        chooseInEurope(main, 3)
        chooseInEurope(main, 4)
        val line = openLines(main).requireView()
        // The history list is expanded through cl_history before it is read.
        click(line, R.id.cl_history)
        val history = line.findViewById<RecyclerView>(R.id.history_recycler)
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals(2, history.adapter!!.itemCount)
        // The delete button on row 0 removes that entry, which leaves only Berlin.
        tapRow(history, 0, R.id.line_delete_button)
        assertEquals(1, history.adapter!!.itemCount)
        // Tapping swip_layout on a history row chooses that server. Reopening the list afterwards
        // still shows 1 entry, so the deletion stayed and the choice added no duplicate.
        tapRow(history, 0, R.id.swip_layout)
        assertEquals("DE Berlin", text(mainView(main), R.id.home_text_line_name))
        assertEquals(1, openLines(main).requireView().findViewById<RecyclerView>(R.id.history_recycler).adapter!!.itemCount)
    }

    @Test
    fun searchFiltersByNameAndClearingRestoresTheList() {
        val main = launch()
        val line = openLines(main).requireView()
        val search = line.findViewById<TextView>(R.id.line_search_edit)
        val results = line.findViewById<RecyclerView>(R.id.search_recycler)
        // "DE" matches both German servers and hides the main list.
        search.text = "DE"
        assertEquals(2, results.adapter!!.itemCount)
        assertEquals(View.INVISIBLE, line.findViewById<View>(R.id.line_recycler).visibility)
        // "de" matches none, so the name filter is case-sensitive.
        search.text = "de"
        assertEquals(0, results.adapter!!.itemCount)
        // Clearing the text brings the main list back and hides the results.
        search.text = ""
        assertEquals(View.VISIBLE, line.findViewById<View>(R.id.line_recycler).visibility)
        assertEquals(View.INVISIBLE, results.visibility)
    }

    @Test
    fun refreshMenuReloadsTheLines() {
        val main = launch()
        val line = openLines(main)
        val rows = line.lineAdapter!!.itemCount
        val first = line.lineAdapter!!.data[0]
        val toolbar = line.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.reflash_menu, 0)
        // A reload replaces the row objects, so the test waits for the first item to be a
        // different instance.
        waitFor("the reload") { line.lineAdapter!!.data[0] !== first }
        // Search still finds both German servers after the reload.
        line.requireView().findViewById<TextView>(R.id.line_search_edit).text = "DE"
        assertEquals(2, line.requireView().findViewById<RecyclerView>(R.id.search_recycler).adapter!!.itemCount)
        val areas = server.data().remove("areas")
        try {
            // areas is replaced with a string, so the next reload gets a reply the list cannot be
            // built from.
            server.data().addProperty("areas", "offline")
            toolbar.menu.performIdentifierAction(R.id.reflash_menu, 0)
            waitFor("the error") { ShadowDialog.getShownDialogs().any { "Warm prompt" in texts(it.window!!.decorView) } }
            // The failed reload shows the "Warm prompt" dialog and keeps the old rows.
            assertEquals(rows, line.lineAdapter!!.itemCount)
        } finally {
            server.data().add("areas", areas)
        }
    }

    @Test
    fun pingShowsBarsByThresholdAndDashesWhenNotMeasured() {
        // SearchAdapter is tested on its own in a plain Activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pings = listOf(99L, 199L, 299L, 1000L)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = SearchAdapter(pings.mapIndexed { i, ping -> ProviceBean(i, "s$i", "127.0.0.1", ping, "") }.toMutableList())
        }
        activity.setContentView(list)
        // Measuring and laying out the list is needed before findViewHolderForAdapterPosition
        // returns holders.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val shown = (0..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Pings of 99, 199 and 299 are shown in ms with bars ping4, ping3 and ping2. A ping of
        // 1000 counts as not measured and shows "--ms" with ping1.
        assertEquals(listOf("99ms", "199ms", "299ms", "--ms"), shown.map { text(it, R.id.line_history_text_ping_child) })
        assertEquals(listOf(R.drawable.ping4, R.drawable.ping3, R.drawable.ping2, R.drawable.ping1), shown.map {
            shadowOf(it.findViewById<ImageView>(R.id.line_history_ping_image_child).drawable).createdFromResId
        })
    }

    @Test
    fun feedbackRoundsMinutesUpAndJoinsChosenTags() {
        val main = launch()
        val nav = Navigation.findNavController(main, R.id.host_fragment)
        // 3725 s is 62 minutes 5 seconds, which rounds up to 63 minutes, shown as "1 hour 3
        // minutes".
        nav.navigate(R.id.action_mainfragment_to_scoreFragment, bundleOf("VPN_CONNECT_TIME_LONG" to 3725L))
        assertEquals("1 hour 3 minutes", text(shown<ScoreFragment>(main).requireView(), R.id.score_time_long))
        // navigateUp returns to the main screen, so the same action can run again with 120 s,
        // which shows exactly "2 minutes".
        nav.navigateUp()
        nav.navigate(R.id.action_mainfragment_to_scoreFragment, bundleOf("VPN_CONNECT_TIME_LONG" to 120L))
        val view = shown<ScoreFragment>(main).requireView()
        assertEquals("2 minutes", text(view, R.id.score_time_long))
        val labels = view.findViewById<LabelsView>(R.id.ping_label_list)
        waitFor("the tags") { labels.childCount > 2 }
        // Children 0, 2, 0 give "|1|3": each chosen tag is sent once, as its 1-based position
        // after a "|", in ascending order.
        listOf(0, 2, 0).forEach { labels.getChildAt(it).performClick() }
        click(view, R.id.score_submit)
        waitFor("the submission") { shown<MainFragment>(main) is MainFragment }
        assertEquals("|1|3", server.submissions().last()["tags"])
    }

    @Test
    fun feedbackWithoutStarsIsRefusedWithAToast() {
        val main = launch()
        // Here the feedback page is opened without a time argument.
        Navigation.findNavController(main, R.id.host_fragment).navigate(R.id.action_mainfragment_to_scoreFragment)
        val view = shown<ScoreFragment>(main).requireView()
        // With the rating set to 0, submitting is refused with a toast and the page stays open.
        view.findViewById<BaseRatingBar>(R.id.simple_rating_bar).setRating(0f)
        click(view, R.id.score_submit)
        waitFor("the error") { ShadowToast.shownToastCount() > 0 }
        assertEquals("Score must be 1 to 5", toast())
        assertTrue(shown<ScoreFragment>(main) is ScoreFragment)
    }

    @Test
    fun rateOnPlayShowsTwoDaysAfterTheStoredTime() {
        val main = launch()
        // Two days minus one minute after launch, the rating row is still invisible. One more
        // minute makes it visible.
        idle(2 * 24 * 3600_000L - 60_000)
        assertEquals(View.INVISIBLE, openProfile(main).findViewById<View>(R.id.profile_google_play).visibility)
        main.onBackPressedDispatcher.onBackPressed()
        idle(60_000)
        val profile = openProfile(main)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.profile_google_play).visibility)
        // Clicking the rating row hides it again on the next visit to the profile.
        click(profile, R.id.profile_google_play)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.INVISIBLE, openProfile(main).findViewById<View>(R.id.profile_google_play).visibility)
    }

    @Test
    fun languageIndexPicksItsLocale() {
        var main = launch()
        // Each index restarts MainActivity, and the next language is then chosen from the new
        // activity.
        val shownIn = listOf(0, 5, 7).map { index ->
            click(openProfile(main), R.id.profile_language)
            tapRow(shown<LanguageFragment>(main).requireView().findViewById(R.id.language_recycler), index)
            val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            main = start(MainActivity::class.java, restart)
            text(mainView(main), R.id.home_vpn_connect_text)
        }
        // Index 7 shows English, matching the default of 7 that
        // storedLineAndSettingsReadBackFromNewInstances reads for LANGUAGE_SELECT_POINT.
        assertEquals(listOf("未连接", "未連線", "Disconnected"), shownIn)
    }

    @Test
    fun lineAndLanguageAreRefusedWhileConnected() {
        val main = launch()
        connect(main)
        // While connected, tapping the line layout only toasts and the main screen stays.
        click(mainView(main), R.id.home_line_layout)
        assertEquals("Disconnect the VPN and select a line", toast())
        assertTrue(shown<MainFragment>(main) is MainFragment)
        click(openProfile(main), R.id.profile_language)
        // Started activities are cleared first, so the null at 593 proves this tap started
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tapRow(shown<LanguageFragment>(main).requireView().findViewById(R.id.language_recycler), 1)
        // The language change is refused with a dialog, not a toast.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Disconnect the VPN before changing the language"))
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun backExitsOnlyOnTwoPressesWithinTwoSeconds() {
        val main = launch()
        main.onBackPressedDispatcher.onBackPressed()
        // The pause is 2.1 s, just over two seconds, so the second press starts a new wait instead
        // of exiting. Only the third press, right after it, finishes the activity.
        idle(2100)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun serviceStartedWithoutAStoredLineStopsWithItsMessage() {
        val main = launch()
        val seen = mutableListOf<String>()
        // The callback records every state with its message.
        VpnConnection().connect(main, object : VpnConnection.CallBack {
            override fun stateChanged(state: BaseService.State, msg: String?) {
                seen += "$state $msg"
            }
        })
        // Started services are cleared, then serve runs the service started by starInter.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
        VirusService.starInter(main)
        serve(main)
        // With no stored line, the service goes Idle, then Connecting, then Stopped with the
        // message "No line information".
        assertEquals(listOf("Idle null", "Connecting null", "Stopped No line information"), seen)
    }

    @Test
    fun storedLineAndSettingsReadBackFromNewInstances() {
        launch()
        val line = ConnectResponse(4, "DE Frankfurt", "127.0.0.5", "10.8.0.5", 24, "127.0.0.53")
        // Straight after launch there is no stored VPN line (null) and the HTTP info is "".
        assertEquals(null, MMKVProcessUtil.getInterVPNInfo())
        assertEquals("", MMKVProcessUtil.getInterHttpInfo())
        MMKVProcessUtil.putInterVPNInfo(line)
        MMKVProcessUtil.putInterHttpInfo("{\"server_addr\":\"127.0.0.1\"}")
        MMKVProcessUtil.putJumpHttpAddressIp("127.0.0.1")
        // Values put through MMKVProcessUtil read back equal: the line as an equal
        // ConnectResponse, and the strings unchanged.
        assertEquals(line, MMKVProcessUtil.getInterVPNInfo())
        assertEquals("{\"server_addr\":\"127.0.0.1\"}", MMKVProcessUtil.getInterHttpInfo())
        assertEquals("127.0.0.1", MMKVProcessUtil.getJumpHttpAddressIp())
        // An unset key returns the given default (7). After put(3), the stored value is returned
        // instead.
        assertEquals(7, SpUtils.getInt("LANGUAGE_SELECT_POINT", 7))
        SpUtils.put("LANGUAGE_SELECT_POINT", 3)
        assertEquals(3, SpUtils.getInt("LANGUAGE_SELECT_POINT", 7))
        assertEquals("Select location", SpUtils.getString("LINE_NAME_CONNECT", "Select location"))
    }
}
