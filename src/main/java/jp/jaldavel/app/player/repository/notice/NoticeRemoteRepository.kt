package jp.jaldavel.app.player.repository.notice

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.response.ResponseValueNotices
import jp.jaldavel.app.player.data.api.response.ResponseValueOfficials
import jp.jaldavel.app.player.model.CountUnread
import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import okhttp3.RequestBody
import okhttp3.ResponseBody

class NoticeRemoteRepository(private val requestApiInterface: RequestApiInterface) :
    BaseRepository(), NoticeDataSource {

    override fun getNumberNoticesUnread(response: (Resource<CountUnread?>) -> Unit) =
        ioScope.callApiDefault(response) {
            requestApiInterface.getNumberNoticesUnread()
        }

    override fun getNumberOfficialsUnread(response: (Resource<CountUnread?>) -> Unit) =
        ioScope.callApiDefault(response) {
            requestApiInterface.getNumberOfficialsUnread()
        }

    override fun getListNotice(
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueNotices?>) -> Unit
    ) =
        ioScope.callApiDefault(response) {
            requestApiInterface.getListNotice(page_size, page_token)
        }

    override fun getListOfficial(
        page_size: Int,
        page_token: String,
        response: (Resource<ResponseValueOfficials?>) -> Unit
    ) =
        ioScope.callApiDefault(response) {
            requestApiInterface.getListOfficial(page_size, page_token)
        }


    override fun setReadNotice(noticeId: String, response: (Resource<ResponseBody?>) -> Unit) =
        ioScope.callApiDefault(response) {
            requestApiInterface.readNotice(noticeId)
        }

    override fun setReadOfficialInfo(officialId: Int, response: (Resource<ResponseBody?>) -> Unit) =
        ioScope.callApiDefault(response) {
            requestApiInterface.setReadOfficialInfo(officialId)
        }

    override fun setAllNoticeRead(response: (Resource<ResponseBody?>) -> Unit) =
        ioScope.callApiDefault(response) {
            requestApiInterface.setAllNoticeRead()
        }

    override fun setDeviceToken(
        deviceToken: RequestBody,
        response: (Resource<ResponseBody?>) -> Unit
    ) = ioScope.callApiDefault(response) {
        requestApiInterface.setDeviceToken(deviceToken)
    }

    override fun getOfficialInfo(officialId: Int, response: (Resource<OfficialInfo?>) -> Unit) =
        ioScope.callApiDefault(response) {
            requestApiInterface.getOfficialInfo(officialId)
        }
}
