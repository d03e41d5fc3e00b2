package app.detail.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import es.braratra.newsdetail.ui.fragment.DetailFragment
import es.braratra.obvotor.ui.login.ObvoTorLoginActivity
import es.braratra.obvotor.ui.viewer.PdfViewerActivity

/**
 * mode 0: 상세 화면의 터치 이벤트를 secondaryList의 이동량만큼 보정해 secondaryList로 전달
 * 그 외: pdf 뷰어에서 왼쪽으로 밀면 로그인 화면을 한 번만 띄움
 */
class TouchDispatchListener(
    val target: Any,
    val mode: Int
): OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, me: MotionEvent): Boolean {
        when(mode) {
            0 -> {
                val f = target as DetailFragment
                val secondaryList = f.binding.secondaryList
                val ev = MotionEvent.obtain(me)
                // Subtract translationY to map into secondaryList's untranslated space; e.g.
                // translationY -120 turns y 50 into 170.
                ev.offsetLocation(0f, -f.binding.secondaryList.translationY)

                secondaryList.dispatchTouchEvent(ev)
                ev.recycle()
                // Returns false so the original event still reaches the touched view.
                return false
            }
            else -> {
                // 터치가 오른쪽에서 왼쪽으로 움직였는지 파악
                val f = target as PdfViewerActivity
                // 타 액티비티 시작
                if (me.action == MotionEvent.ACTION_MOVE && me.historySize > 0) {
                    // Compares with the oldest batched sample; loginOpened limits the login screen
                    // to one launch.
                    if (me.x < me.getHistoricalX(0) && !f.loginOpened) {
                        f.startActivity(Intent(f, ObvoTorLoginActivity::class.java))
                        f.loginOpened = true
                    }
                }
            }
        }
        // 그러고 true 리턴
        return true
    }
}
