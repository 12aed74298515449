/*
 * Sends a user's rating to the server and fetches the rating tags. Each call goes through the
 * framework's request helper, which posts the result state into the matching LiveData that the
 * screen observes.
 */
package com.lorririx.freevpn.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lorririx.freevpn.app.ext.getRequestBody
import com.lorririx.freevpn.app.network.apiService
import com.lorririx.freevpn.data.model.bean.ScoreTagBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestScoreViewModel : BaseViewModel() {
    val commitScoreData = MutableLiveData<ResultState<Any>>()
    val scoreTagData = MutableLiveData<ResultState<ScoreTagBean>>()

    fun commitScore(score: String, tags: String, comment: String) {
        // The score, tags and comment become three string fields in one request body, and the
        // outcome arrives in commitScoreData.
        val paramMap = HashMap<String, String>().apply {
            put("score", score)
            put("tags", tags)
            put("comment", comment)
        }
        request({ apiService.scoreIndex(paramMap.getRequestBody()) }, commitScoreData)
    }

    fun scoreTag() {
        // The map stays empty, so the tag request sends a body with no fields.
        val paramMap = HashMap<String, String>().apply {

        }
        request({ apiService.scoreTags(paramMap.getRequestBody()) }, scoreTagData)
    }

}
