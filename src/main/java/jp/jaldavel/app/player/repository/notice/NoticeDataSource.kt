package jp.jaldavel.app.player.repository.notice

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueNotices
import jp.jaldavel.app.player.data.api.response.ResponseValueOfficials
import jp.jaldavel.app.player.model.CountUnread
import jp.jaldavel.app.player.model.OfficialInfo
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface NoticeDataSource {
    fun getNumberNoticesUnread(response: (Resource<CountUnread?>) -> Unit)

    fun getNumberOfficialsUnread(response: (Resource<CountUnread?>) -> Unit)

    fun getListNotice(
        pageSize: Int,
        page_token: String,
        response: (Resource<ResponseValueNotices?>) -> Unit
    )

    fun getListOfficial(
        pageSize: Int,
        page_token: String,
        response: (Resource<ResponseValueOfficials?>) -> Unit
    )

    fun setReadNotice(noticeId: String, response: (Resource<ResponseBody?>) -> Unit)

    fun setReadOfficialInfo(officialId: Int, response: (Resource<ResponseBody?>) -> Unit)

    fun setAllNoticeRead(response: (Resource<ResponseBody?>) -> Unit)

    fun setDeviceToken(deviceToken: RequestBody, response: (Resource<ResponseBody?>) -> Unit)

    fun getOfficialInfo(officialId: Int, response: (Resource<OfficialInfo?>) -> Unit)
}
