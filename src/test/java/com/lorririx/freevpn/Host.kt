package com.lorririx.freevpn

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.SPUtils
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.freevpn.ui.fragment.LineFragment
import com.lorririx.freevpn.ui.fragment.MainFragment
import com.lorririx.freevpn.server.ApiServer
import com.lorririx.freevpn.service.VirusService
import com.lorririx.freevpn.shadows.ShadowInter
import com.lorririx.freevpn.shadows.ShadowVpnServiceBuilder
import com.lorririx.freevpn.ui.activity.MainActivity
import com.lorririx.freevpn.ui.activity.SplashActivity
import me.hgj.jetpackmvvm.state.ResultState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/**
 * Does the host's part that Android would do and Robolectric doesn't: runs the API server
 * stand-in, starts and binds VirusService, answers the VPN consent screen.
 */
object Host {

    /** One server for the whole run; the app's API setting points at it. */
    val server: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty("freevpn.api", it.baseUrl()) }
    }

    private val BROWSER = ComponentName("org.example.browser", "org.example.browser.Browser")

    lateinit var service: ServiceController<VirusService>

    private var startId = 0

    private var installed: Any? = null

    /** The screens this test started; end() closes them. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Starts the app from its launcher as Android would and returns the main screen.
     */
    fun launch(): MainActivity {
        server
        val app = RuntimeEnvironment.getApplication()
        if (installed !== app) {
            installed = app
            // A new install: utilcode keeps its store open across tests.
            SPUtils.getInstance().clear(true)
            // The device's clock shows today; Robolectric's starts at 1970.
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        }
        ShadowInter.reset()
        ShadowVpnServiceBuilder.reset()
        // The device has a web browser, and no store app.
        shadowOf(app.packageManager).addActivityIfNotPresent(BROWSER)
        shadowOf(app.packageManager).addIntentFilterForActivity(BROWSER, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        service = Robolectric.buildService(VirusService::class.java).create()
        val component = ComponentName(app, VirusService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            component, service.get().onBind(Intent().setComponent(component))
        )
        start(SplashActivity::class.java, null)
        val main = start(MainActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor("the update check") { server.received("/client_v1/version").isNotEmpty() }
        return main
    }

    /** Starts the activity that intent names, as Android would. */
    fun <T : Activity> start(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    /**
     * Closes the screens the test started, as leaving the app does, so that no answer still on its
     * way reaches them during the next test.
     */
    fun end() {
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()
    }

    /** The fragment shown by the main screen's navigation host. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> shown(main: MainActivity): T {
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as T
    }

    /** The newest screen the app started for a result, like the VPN consent; a plain start has -1. */
    fun startedForResult(main: MainActivity) =
        shadowOf(main).peekNextStartedActivityForResult()?.takeIf { it.requestCode != -1 }

    /**
     * Answers the VPN consent screen with OK when the app asked for it, and runs the service
     * starts the app asked for.
     */
    fun serve(main: MainActivity) {
        idle()
        if (startedForResult(main) != null) {
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            // Granted once, as on Android, prepare() answers null from then on.
            ShadowVpnService.setPrepareResult(null)
        }
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service.withIntent(intent).startCommand(0, ++startId)
        }
        idle()
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper, 10 ms at a time, until condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle(10)
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    fun mainView(main: MainActivity) = shown<MainFragment>(main).requireView()

    /** Opens the line list from the main screen and waits for its rows. */
    fun openLines(main: MainActivity): LineFragment {
        click(mainView(main), R.id.home_line_layout)
        val line = shown<LineFragment>(main)
        waitFor("the line list") { line.lineAdapter!!.itemCount > 0 }
        return line
    }

    /** Taps the row at position of the list and lets it lay out. */
    fun tapRow(list: RecyclerView, position: Int, id: Int? = null) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById(id)).performClick()
        idle()
    }

    /**
     * Taps the connect button. Robolectric records each bindService as a start too; those are
     * dropped first, so serve runs only the starts that follow.
     */
    fun tapConnect(main: MainActivity) {
        settle(main)
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
        click(mainView(main), R.id.home_image_vpn)
    }

    /**
     * Waits for the answers to the connect and config requests the main screen has made; on a
     * return to it, it asks for the config again with the last connect answer.
     */
    fun settle(main: MainActivity) = waitFor("the main screen's requests") {
        shown<MainFragment>(main).requestMainViewModel.run { listOf(connectData, clientConfigData) }
            .none { it.value is ResultState.Loading }
    }

    /** Taps connect, answers the consent screen and runs the service until Connected shows. */
    fun connect(main: MainActivity) {
        tapConnect(main)
        waitFor("the config") {
            serve(main)
            text(mainView(main), R.id.home_vpn_connect_text) == "Connected"
        }
    }

    /** Texts of the visible text views under view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
