/*
 * Forwards every notice and official-information operation to NoticeRemoteRepository unchanged,
 * handing the caller's callback straight through so results and failures reach it as the Resource
 * the remote layer produces. Nothing is cached, merged or reshaped at this level, so any change to
 * what callers receive belongs in the remote repository.
 */
package jp.jaldavel.app.player.repository.notice

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueNotices
import jp.jaldavel.app.player.data.api.response.ResponseValueOfficials
import jp.jaldavel.app.player.model.CountUnread
import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.repository.BaseRepository
import okhttp3.RequestBody
import okhttp3.ResponseBody

class NoticeRepository(
    private val noticeRemoteRepository: NoticeRemoteRepository,
) :
    BaseRepository(),
    NoticeDataSource {
    override fun getNumberNoticesUnread(response: (Resource<CountUnread?>) -> Unit) {
        noticeRemoteRepository.getNumberNoticesUnread(response)
    }

    override fun getNumberOfficialsUnread(response: (Resource<CountUnread?>) -> Unit) {
        noticeRemoteRepository.getNumberOfficialsUnread(response)
    }

    override fun getOfficialInfo(id: Int, response: (Resource<OfficialInfo?>) -> Unit) {
        noticeRemoteRepository.getOfficialInfo(id, response)
    }

    override fun setReadOfficialInfo(id: Int, response: (Resource<ResponseBody?>) -> Unit) {
        noticeRemoteRepository.setReadOfficialInfo(id, response)
    }

    /**
     * The limit and page_token are passed through as given; what an empty or stale token means is
     * left to the remote call.
     */
    override fun getListNotice(
        limit: Int,
        page_token: String,
        response: (Resource<ResponseValueNotices?>) -> Unit,
    ) {
        noticeRemoteRepository.getListNotice(limit, page_token, response)
    }

    override fun getListOfficial(
        limit: Int,
        page_token: String,
        response: (Resource<ResponseValueOfficials?>) -> Unit,
    ) {
        noticeRemoteRepository.getListOfficial(limit, page_token, response)
    }

    /**
     * The device token arrives as a ready-built RequestBody, so no encoding or content type is
     * chosen here.
     */
    override fun setDeviceToken(
        deviceToken: RequestBody,
        response: (Resource<ResponseBody?>) -> Unit,
    ) {
        noticeRemoteRepository.setDeviceToken(deviceToken, response)
    }

    /**
     * Marks every notice read in one call, unlike setReadNotice, which targets a single notice by
     * its string id.
     */
    override fun setAllNoticeRead(response: (Resource<ResponseBody?>) -> Unit) {
        noticeRemoteRepository.setAllNoticeRead(response)
    }

    override fun setReadNotice(noticeId: String, response: (Resource<ResponseBody?>) -> Unit) {
        noticeRemoteRepository.setReadNotice(noticeId, response)
    }
}
