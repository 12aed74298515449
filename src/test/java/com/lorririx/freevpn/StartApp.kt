package com.lorririx.freevpn

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start example: launches the app under Robolectric as Android would, prints what the main
 * screen shows and draws it into target/main-screen.png; then a user's connect and disconnect,
 * after which the screen shows the server's notice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    @Test
    fun start() {
        val main = Host.launch()
        val root = main.window.decorView
        println("Main screen shows: " + Host.texts(root).filter { it.isNotBlank() })
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/main-screen.png")

        Host.connect(main)
        Host.tapConnect(main)
        Host.serve(main)
        println("After a connect and a disconnect: " + Host.texts(root).filter { it.isNotBlank() })
    }
}
