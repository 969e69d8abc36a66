/*
 * Declares the app's Retrofit client contract, one suspend method per backend POST endpoint. Each
 * relative path resolves against the base URL of the Retrofit instance that creates the proxy.
 * Request objects go in the body through the configured converter; @Query arguments are appended
 * to the URL instead. Every reply is typed as BaseResp, with list endpoints wrapping PageData or a
 * list. The interface holds no state and needs no call order, but each method must run inside a
 * coroutine. Endpoints with no input still often post MineRepository.EmptyRequest, and a few post
 * no body at all.
 */
package api.upload

import com.obnelix.lib_common.entity.AIFaceFreeTimesResponse
import com.obnelix.lib_common.entity.AIFreeTimesResponse
import com.obnelix.lib_common.entity.AIRetryRequest
import com.obnelix.lib_common.entity.AddWithDrawalInfoRequest
import com.obnelix.lib_common.entity.AiCategoryRequest
import com.obnelix.lib_common.entity.AiCategoryResponse
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.entity.AiFaceResponse
import com.obnelix.lib_common.entity.AiFreeTimesRequest
import com.obnelix.lib_common.entity.AiRecordRequest
import com.obnelix.lib_common.entity.AiResponse
import com.obnelix.lib_common.entity.AppointmentRequest
import com.obnelix.lib_common.entity.AvailableRecordResponse
import com.obnelix.lib_common.entity.BackgroundRequest
import com.obnelix.lib_common.entity.BankResponse
import com.obnelix.lib_common.entity.BannerClickRequest
import com.obnelix.lib_common.entity.BindPhoneRequest
import com.obnelix.lib_common.entity.BindUserRequest
import com.obnelix.lib_common.entity.BlackListResponse
import com.obnelix.lib_common.entity.BlackRequest
import com.obnelix.lib_common.entity.BuyCoinResponse
import com.obnelix.lib_common.entity.CategoryRequest
import com.obnelix.lib_common.entity.CategoryTree
import com.obnelix.lib_common.entity.ChangePwdRequest
import com.obnelix.lib_common.entity.ChapterResponse
import com.obnelix.lib_common.entity.CoinListResponse
import com.obnelix.lib_common.entity.ComicDetailResponse
import com.obnelix.lib_common.entity.ComicListMediaBySearchTypeRequest
import com.obnelix.lib_common.entity.ComicRequest
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.entity.ComicSearchTypeRequest
import com.obnelix.lib_common.entity.CommentMessageResponse
import com.obnelix.lib_common.entity.CommentRequest
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.entity.DynamicCommentResponse
import com.obnelix.lib_common.entity.EarningSettingResponse
import com.obnelix.lib_common.entity.ExchangeMarket
import com.obnelix.lib_common.entity.FindPhoneRequest
import com.obnelix.lib_common.entity.FocusUpRequest
import com.obnelix.lib_common.entity.FreeTimesRequest
import com.obnelix.lib_common.entity.FreeTimesResponse
import com.obnelix.lib_common.entity.GetInviteConfigResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.IncomeDetailItemResponse
import com.obnelix.lib_common.entity.IncomeDetailRequest
import com.obnelix.lib_common.entity.IncomeRecordResponse
import com.obnelix.lib_common.entity.IntegralAndTaskRecordResponse
import com.obnelix.lib_common.entity.IntegralItemResponse
import com.obnelix.lib_common.entity.InviteEarningResponse
import com.obnelix.lib_common.entity.InviteSumResponse
import com.obnelix.lib_common.entity.LineResponse
import com.obnelix.lib_common.entity.LoginRequests
import com.obnelix.lib_common.entity.LoginResponse
import com.obnelix.lib_common.entity.MainTabEntity
import com.obnelix.lib_common.entity.MediaBodyRequest
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.MediaListAllByParentIdRequest
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.MessageRequest
import com.obnelix.lib_common.entity.NoticeListResponse
import com.obnelix.lib_common.entity.OpenPrizeRequest
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.entity.PaLabelResponse
import com.obnelix.lib_common.entity.PageAndSortTypeComicRequest
import com.obnelix.lib_common.entity.PageChapterByChapterIdRequest
import com.obnelix.lib_common.entity.PageChapterByComicRequest
import com.obnelix.lib_common.entity.PageComicByIdRequest
import com.obnelix.lib_common.entity.PageDataRequest
import com.obnelix.lib_common.entity.PageListRequest
import com.obnelix.lib_common.entity.PageListRequest2
import com.obnelix.lib_common.entity.PayTypeResponse
import com.obnelix.lib_common.entity.PostCommentRequest
import com.obnelix.lib_common.entity.PostReportRequest
import com.obnelix.lib_common.entity.PostVersionRequest
import com.obnelix.lib_common.entity.PostVideoLikeRequest
import com.obnelix.lib_common.entity.PremiumItem
import com.obnelix.lib_common.entity.PrizeInfoRequest
import com.obnelix.lib_common.entity.PrizeInfoVO
import com.obnelix.lib_common.entity.PrizeRankRequest
import com.obnelix.lib_common.entity.PrizeResponse
import com.obnelix.lib_common.entity.PutVideoLikeRequest
import com.obnelix.lib_common.entity.QuestionDetailResponse
import com.obnelix.lib_common.entity.QuestionResponse
import com.obnelix.lib_common.entity.ReceiveTaskRequest
import com.obnelix.lib_common.entity.RecordInviteEarningResponse
import com.obnelix.lib_common.entity.RecordRequest
import com.obnelix.lib_common.entity.RewardBodyRequest
import com.obnelix.lib_common.entity.SearchResponse
import com.obnelix.lib_common.entity.SendSmsRequest
import com.obnelix.lib_common.entity.ShareHistoryResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.SubmitAiFacePicRequest
import com.obnelix.lib_common.entity.SubmitAiPicRequest
import com.obnelix.lib_common.entity.TaskBodyRequest
import com.obnelix.lib_common.entity.TaskDayResponse
import com.obnelix.lib_common.entity.TaskResponse
import com.obnelix.lib_common.entity.TencentAccountImportRequest
import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.entity.TestPostResponse
import com.obnelix.lib_common.entity.TopicRequest
import com.obnelix.lib_common.entity.TransRecordBean
import com.obnelix.lib_common.entity.TransRecordRequest
import com.obnelix.lib_common.entity.UnReadResponse
import com.obnelix.lib_common.entity.UpInfoRequest
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.entity.UpSearchRequest
import com.obnelix.lib_common.entity.UpdateUserInfoRequest
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.entity.UserExpResponse
import com.obnelix.lib_common.entity.UserWalletRequest
import com.obnelix.lib_common.entity.UserWalletResponse
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.entity.WalletRequest
import com.obnelix.lib_common.entity.WhoHasSeenResponse
import com.obnelix.lib_common.entity.WithDrawHistoryResponse
import com.obnelix.lib_common.entity.WithDrawRequest
import com.obnelix.lib_common.repository.MineRepository
import com.obnelix.lib_http.BaseResp
import com.obnelix.lib_http.PageData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface ApiService {

    /**
     * 积分交易记录
     */
    @POST("activity/pointmall/userGetPointsTradRecordPage")
    suspend fun getPointsTradeRecordPage(@Body request: RecordRequest): BaseResp<PageData<IntegralAndTaskRecordResponse>?>


    /**
     * 积分任务进度
     */
    @POST("activity/pointmall/getPointTaskProgress")
    suspend fun getPointTaskProgress(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<TaskDayResponse>?>

    /**
     * 积分商城列表
     */
    @POST("activity/pointmall/goodsPage")
    suspend fun getGoodsPage(@Body request: PageDataRequest): BaseResp<PageData<IntegralItemResponse>?>

    /**
     * 用户剩余积分
     */
    @POST("activity/pointmall/userGetRemainPoint")
    suspend fun getRemainPoint(@Body request: MineRepository.EmptyRequest): BaseResp<Any?>

    /**
     * 兑换积分商品
     */
    @POST("activity/pointmall/exchangePoints")
    suspend fun exchangePoints(@Body request: ExchangeMarket): BaseResp<Any?>

    /**
     * 领取积分
     */
    @POST("activity/pointmall/receivePoints")
    suspend fun receivePoints(@Body request: ReceiveTaskRequest): BaseResp<Any?>

    /**
     * 获取奖池信息
     */
    @POST("activity/poolinfobind/getPrizeInfoByCode")
    suspend fun getPrizeInfoByCode(@Body request: PrizeInfoRequest): BaseResp<MutableList<PrizeInfoVO>?>

    /**
     * 获取奖池
     */
    @POST("activity/prizepool/getPrizePoolByMerchant")
    suspend fun getPrizePoolByMerchant(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<PrizeResponse>?>

    /**
     * 用户中奖记录分页列表
     */
    @POST("activity/prizerecord/userGetPrizeRecord")
    suspend fun getUserPrizeRecord(@Body request: PageListRequest<Any>): BaseResp<PageData<OpenPrizeResponse>?>

    /**
     * 获取中奖榜
     */
    @POST("activity/prizerecord/getLeaderBoard")
    suspend fun getLeaderBoard(@Body request: PrizeRankRequest): BaseResp<MutableList<OpenPrizeResponse>?>

    /**
     * 全平台中奖记录分页列表
     */
    @POST("activity/prizerecord/getAllPrizeRecord")
    suspend fun getAllPrizeRecord(@Body request: PageListRequest<Any>): BaseResp<PageData<OpenPrizeResponse>?>

    /**
     * 开启盲盒
     */
    @POST("activity/prizerecord/opneBlindBox")
    suspend fun openBlindBox(@Body request: OpenPrizeRequest): BaseResp<MutableList<OpenPrizeResponse>>

    /**
     * 获取可用记录
     */

    @POST("activity/getAvailableRecord")
    suspend fun getAvailableRecord(@Body request: MineRepository.EmptyRequest): BaseResp<AvailableRecordResponse?>

    /**
     * AI记录
     */
    @POST("activity/getAiRecordPageList")
    suspend fun getAiRecordPage(@Body request: AiRecordRequest): BaseResp<PageData<AiResponse>?>

    /**
     * AI换脸结果
     */
    @POST("activity/face/getAiFaceResult")
    suspend fun getAiFaceResult(@Body request: AiRecordRequest): BaseResp<PageData<AiFaceResponse>?>

    /**
     * 下载图片
     */
    @POST("activity/face/userDownloadAiface")
    suspend fun downloadAiFace(@Body request: AIRetryRequest): BaseResp<Any?>

    /**
     * 获取AI分类
     */
    @POST("activity/activity/face/getMerAiFaceCategoryPage")
    suspend fun getAiFaceCategoryPage(@Body request: AiCategoryRequest): BaseResp<PageData<AiCategoryResponse>?>

    /**
     * 获取AI模型
     */
    @POST("activity/face/getFaceConfPageList")
    suspend fun getFaceConfPage(
        @Body request: AiRecordRequest,
    ): BaseResp<PageData<AiConfigResponse>?>

    /**
     * AI免费次数查询
     */
    @POST("activity/face/getAiPicFreeTimes")
    suspend fun getAiPicFreeTimes(@Body request: AiFreeTimesRequest): BaseResp<AIFaceFreeTimesResponse?>?

    /**
     * AI递交图片
     */
    @POST("activity/face/submitAiFacePicture")
    suspend fun submitAiFacePicture(@Body request: SubmitAiFacePicRequest): BaseResp<Any?>

    /**
     * 用户AI免费次数
     */
    @POST("activity/getUserAiFreeTimes")
    suspend fun getUserAiFreeTimes(@Body request: MineRepository.EmptyRequest): BaseResp<AIFreeTimesResponse?>

    /**
     * AI递交图片
     */
    @POST("activity/submitAiPicture")
    suspend fun submitAiPicture(@Body request: SubmitAiPicRequest): BaseResp<Any?>

    /**
     * AI失败处理
     */
    @POST("activity/dealWithFail")
    suspend fun dealWithFail(@Body request: AIRetryRequest): BaseResp<Any?>

    /**
     * 用户代金券
     */
    @POST("activity/userVoucher/get")
    suspend fun getUserVoucher(@Body request: FreeTimesRequest): BaseResp<FreeTimesResponse?>

    /**
     * 邀请配置列表
     */
    @POST("activity/userGetInviteConfig")
    suspend fun getInviteConfig(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<GetInviteConfigResponse>?>

    /**
     * 金币购买列表
     */
    @POST("system/goldsetting/getGoldSetByMerchant")
    suspend fun getGoldSetByMerchant(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<BuyCoinResponse>?>

    /**
     * 获取支付方式
     */
    @POST("system/paytype/getPayTypeByMerAcct")
    suspend fun getPayTypeByMerAcct(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<PayTypeResponse>?>

    /**
     * 获取充值记录
     */
    @POST("cluser/c/pay/record")
    suspend fun getPayRecord(@Body request: TransRecordRequest): BaseResp<PageData<TransRecordBean>?>

    /**
     * 余额明细
     */
    @POST("cluser/c/trans/detail/page")
    suspend fun getTransDetailPage(@Body request: WalletRequest): BaseResp<PageData<CoinListResponse>?>

    /**
     * 收入明细
     */
    @POST("trans/detail/page")
    suspend fun getIncomeDetailPage(@Body request: IncomeDetailRequest): BaseResp<PageData<IncomeDetailItemResponse>?>

    /**
     * 推广收益汇总
     */
    @POST("cluser/c/invite/total")
    suspend fun getInviteTotal(@Body request: MineRepository.EmptyRequest): BaseResp<InviteEarningResponse?>

    /**
     * 赚钱设置
     */
    @POST("trans/user/earning/setting/v1")
    suspend fun getEarningSetting(): BaseResp<MutableList<EarningSettingResponse>?>

    /**
     * 推广收益记录
     */
    @POST("cluser/c/invite/income/page")
    suspend fun getInviteIncomePage(@Body request: WalletRequest): BaseResp<PageData<RecordInviteEarningResponse>?>

    /**
     * 邀请详情
     */
    @POST("activity/getInviteDetail")
    suspend fun getInviteDetail(@Body request: WalletRequest): BaseResp<ShareHistoryResponse?>

    /**
     * 推广绑定好友
     */
    @POST("cluser/c/user/bind/refer")
    suspend fun bindRefer(@Query("code") code: String): BaseResp<Any?>

    /**
     * 消息首页配置
     */
    @POST("msg/msg/home/v1")
    suspend fun getMessageHome(): BaseResp<MessageConfigBean?>

    /**
     * 更新背景图
     */
    @POST("user/update/background/v1")
    suspend fun updateBackground(@Body request: BackgroundRequest?): BaseResp<Any?>

    /**
     * 查看用户资料
     */
    @POST("cluser/c/user/info/other")
    suspend fun getOtherUserInfo(@Query("userId") userId: String): BaseResp<IUserInfo?>

    /**
     * 用户提现账号查询
     */
    @POST("cluser/c/withdraw/acct/get")
    suspend fun getWithdrawAccount(@Body request: UserWalletRequest): BaseResp<UserWalletResponse?>

    /**
     * 银行卡列表
     */
    @POST("trans/wallet/bank/cards/v1")
    suspend fun getBankCards(): BaseResp<MutableList<BankResponse>?>

    /**
     * 绑定提现账号
     */
    @POST("cluser/c/withdraw/acct/bind")
    suspend fun bindWithdrawAccount(@Body request: AddWithDrawalInfoRequest): BaseResp<Any?>

    /**
     * 提现
     */
    @POST("cluser/c/withdraw/apply")
    suspend fun applyWithdraw(@Body request: WithDrawRequest): BaseResp<Any?>

    /**
     * 提现记录
     */
    @POST("cluser/c/withdraw/page")
    suspend fun getWithdrawPage(@Body request: PageDataRequest): BaseResp<PageData<WithDrawHistoryResponse>?>

    /**
     * 首页标签
     */
    @POST("media/category/listAllCategory")
    suspend fun listAllCategory(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<MainTabEntity>?>?

    /**
     * 分类列表
     */
    @POST("media/nude/listAllType")
    suspend fun listAllNudeType(@Body request: MineRepository.EmptyRequest?): BaseResp<MutableList<PaLabelResponse>?>

    /**
     * 视频分类
     */
    @POST("media/category/getCategoryById")
    suspend fun getCategoryById(@Body request: TopicRequest): BaseResp<MediaLabelResponse?>

    /**
     * 视频分类tag
     */
    @POST("media/tagCategory/tree")
    suspend fun getTagCategoryTree(@Body request: CategoryRequest): BaseResp<MutableList<CategoryTree>?>

    /**
     * 视频评论
     */
    @POST("media/listCommentByMediaId")
    suspend fun listCommentByMediaId(@Body request: CommentRequest): BaseResp<PageData<CommentResponse>?>

    /**
     * 添加评论
     */
    @POST("media/comment/add")
    suspend fun addComment(@Body request: PostCommentRequest): BaseResp<Any?>

    /**
     * 收藏视频
     */
    @POST("media/favor/add")
    suspend fun addFavor(@Body request: PutVideoLikeRequest): BaseResp<Any?>

    /**
     * 更新用户信息
     */
    @POST("cluser/c/user/info/update")
    suspend fun updateUserInfo(@Body request: UpdateUserInfoRequest): BaseResp<Any?>

    /**
     * 黑名单
     */
    @POST("data/black/list/v1")
    suspend fun getBlackList(@Body request: PageListRequest<Int>): BaseResp<BlackListResponse?>

    /**
     * 拉黑
     */
    @POST("data/black/v1")
    suspend fun postBlack(@Body request: BlackRequest?): BaseResp<Any?>

    /**
     * 举报
     */
    @POST("data/user/report/room/v1")
    suspend fun reportRoom(@Body request: PostReportRequest): BaseResp<Any?>

    /**
     * 动态评论数量
     */
    @POST("social/dynamic/comment/num/v1")
    suspend fun getDynamicCommentNum(@Query("dynamicId") dynamicId: String?): BaseResp<DynamicCommentResponse?>

    /**
     * 视频评论数量
     */
    @POST("content/video/comment/num/v1")
    suspend fun getVideoCommentNum(@Query("videoId") videoId: String?): BaseResp<DynamicCommentResponse?>

    /**
     * 删除我的投稿作品
     */
    @POST("media/delContribution")
    suspend fun deleteContribution(@Body request: MediaBodyRequest): BaseResp<Any?>

    /**
     * 获取UP主列表
     */
    @POST("uploader/user/upInfoList")
    suspend fun getUpInfoList(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<UpInfoResponse>?>

    /**
     * 关注
     */
    @POST("cluser/c/follow")
    suspend fun follow(@Query("userId") userId: String): BaseResp<Any?>

    /**
     * 每日余额汇总
     */
    @POST("cluser/c/balanceDayTotalPage")
    suspend fun getBalanceDayTotalPage(@Body request: PageDataRequest): BaseResp<PageData<IncomeRecordResponse>?>

    /**
     * 看过我的人
     */
    @POST("user/visit/record/v1")
    suspend fun getVisitRecord(@Body request: PageListRequest2): BaseResp<WhoHasSeenResponse?>

    /**
     * 我关注List
     */
    @POST("cluser/c/follow/followed/page")
    suspend fun getFollowedPage(@Body request: PageListRequest<Any>): BaseResp<PageData<IUserInfo>?>

    /**
     * 粉丝
     */
    @POST("cluser/c/follow/follower/page")
    suspend fun getFollowerPage(@Body request: PageListRequest<Any>): BaseResp<PageData<IUserInfo>?>

    /**
     * 创作者信息
     */
    @POST("uploader/user/upInfo")
    suspend fun getUploaderInfo(@Body request: UpInfoRequest): BaseResp<UpInfoResponse?>

    /**
     * Pages through uploader profiles: posts an AppointmentRequest to
     * uploader/user/userGetUpByPage and returns a PageData of UpInfoResponse, the same item type
     * that getUpInfoList returns as a plain list and getUploaderInfo returns singly. The PageData
     * inside BaseResp is nullable, so an empty or failed page can arrive as null rather than as an
     * empty page, and callers must check for that before reading items.
     */
    @POST("uploader/user/userGetUpByPage")
    suspend fun getUploaderPage(@Body request: AppointmentRequest): BaseResp<PageData<UpInfoResponse>?>

    /**
     * Posts a FocusUpRequest to uploader/user/userFocusUp and returns BaseResp<Any?>, so no typed
     * payload comes back; callers can judge the outcome only from the BaseResp wrapper itself. It
     * is separate from follow, which targets cluser/c/follow and sends a userId as a query
     * parameter instead of a request body, so the two calls are not interchangeable.
     */
    @POST("uploader/user/userFocusUp")
    suspend fun focusUploader(@Body request: FocusUpRequest): BaseResp<Any?>

    /**
     * 用户经验
     */
    @POST("cluser/c/user/info/exp")
    suspend fun getUserExp(@Body request: MineRepository.EmptyRequest): BaseResp<UserExpResponse?>

    /**
     * 立即领取
     */
    @POST("activity/receiveRightNow")
    suspend fun receiveRightNow(@Body request: MineRepository.EmptyRequest): BaseResp<Any?>

    /**
     * 支付结果查询
     */
    @POST("cluser/c/pay/success")
    suspend fun checkPaySuccess(@Query("orderId") orderId: String?): BaseResp<Boolean?>

    /**
     * 支付
     */
    @POST("cluser/c/pay")
    suspend fun pay(@Body param: TestPostRequest?): BaseResp<TestPostResponse?>

    /**
     * 注销登录
     */
    @POST("user/loginOut/v1")
    suspend fun logout(): BaseResp<Any?>

    /**
     * 注销用户
     */
    @POST("user/cancellation/v1")
    suspend fun cancelAccount(): BaseResp<Any?>

    /**
     * 绑定用户
     */
    @POST("user/login/bind/v1")
    suspend fun bindUser(@Body request: BindUserRequest): BaseResp<Any?>


    /**
     * 获取系统通知
     */
    @POST("msg/getSysMsgList/v1")
    suspend fun getSysMsgList(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("subjectId") subjectId: String
    ): BaseResp<PageData<NoticeListResponse>>

    /**
     * 导入腾讯账号
     */
    @POST("user/user/tencent/account/import/v1")
    suspend fun importTencentAccount(@Body request: TencentAccountImportRequest): BaseResp<Any?>

    /**
     * 获取消息中心列表page
     */
    @POST("cluser/c/message/page")
    suspend fun getMessagePage(@Body request: MessageRequest): BaseResp<CommentMessageResponse?>?

    /**
     * 反馈页问题列表
     */
    @POST("data/work/order/list/v1")
    suspend fun getWorkOrderListPage(
        @Query("pageNo") pageNo: String,
        @Query("maxResults") maxResults: String
    ): BaseResp<PageData<QuestionResponse>>

    /**
     * 意见反馈部分二级页面问题
     */
    @POST("data/work/order/v1")
    suspend fun getWorkOrderList(@Query("parentId") parentId: Int): BaseResp<MutableList<QuestionDetailResponse>?>

    /**
     * 反馈未读数
     */
    @POST("data/work/order/read/v1")
    suspend fun getUnReadOrder(): BaseResp<UnReadResponse?>

    /**
     * 作品详情
     */
    @POST("comic/comicById")
    suspend fun getComicById(@Body request: PageComicByIdRequest): BaseResp<ComicResponse.Comic?>

    /**
     * 全部作品
     */
    @POST("comic/listMediaByPageAndSortType")
    suspend fun listComicMediaByPageAndSortType(@Body request: PageAndSortTypeComicRequest): BaseResp<PageData<ComicResponse.Comic>?>

    /**
     * 分类页作品二级
     */
    @POST("comic/listAllBySecondCategoryId")
    suspend fun listComicsBySecondCategory(@Body request: ComicRequest): BaseResp<MutableList<ComicResponse>?>

    /**
     * 作品搜索
     */
    @POST("comic/search")
    suspend fun searchComic(@Body request: ComicSearchTypeRequest): BaseResp<PageData<SearchResponse>?>

    /**
     * 按搜索类型查询作品
     */
    @POST("comic/listMediaBySearchType")
    suspend fun listComicMediaBySearchType(@Body request: ComicListMediaBySearchTypeRequest): BaseResp<PageData<ComicResponse.Comic>>

    /**
     * 作品章节分页
     */
    @POST("comic/pageChapterByComicId")
    suspend fun getChapterPageByComicId(@Body request: PageChapterByComicRequest): BaseResp<PageData<ChapterResponse>>

    /**
     * 作品章节详情
     */
    @POST("comic/chapterById")
    suspend fun getChapterById(@Body request: PageChapterByChapterIdRequest): BaseResp<ComicDetailResponse?>

    /**
     * 视频标签
     */
    @POST("media/category/listAllByParentId")
    suspend fun listCategoriesByParentId(@Body request: MediaListAllByParentIdRequest): BaseResp<List<MediaLabelResponse>?>?


    /**
     * 点赞视频列表
     */
    @POST("data/video/like/v1")
    suspend fun getVideoLikePage(@Body request: PageListRequest<PostVideoLikeRequest?>): BaseResp<PageData<ShortVideoItem>?>?

    /**
     * 获取CDN线路
     */
    @POST("system/cdnline/getCdnLineByMerAcct")
    suspend fun getCdnLineByMerAcct(@Body request: MineRepository.EmptyRequest): BaseResp<List<LineResponse>?>

    /**
     * 聊天用户信息
     */
    @POST("cluser/c/user/chat/info")
    suspend fun getChatInfo(): BaseResp<UserChatResponse?>

    /**
     * 根据号码登录账号
     */
    @POST("cluser/c/user/phone/login")
    suspend fun loginByPhone(@Body request: FindPhoneRequest): BaseResp<IUserInfo?>

    /**
     * 登录
     */
    @POST("user/login/account/v1")
    suspend fun loginByAccount(@Body request: BindUserRequest): BaseResp<IUserInfo?>

    /**
     * 用户信息
     */
    @POST("cluser/c/user/info/get")
    suspend fun getUserInfo(): BaseResp<IUserInfo?>

    /**
     * 用户信息By码
     */
    @POST("user/centerUserInfo/code/v1")
    suspend fun getUserInfoByCode(@Query("code") code: String?): BaseResp<IUserInfo?>

    /**
     * 一键登录
     */
    @POST("cluser/c/user/mac/login")
    suspend fun loginByMac(@Body request: LoginRequests): BaseResp<LoginResponse?>

    /**
     * 一键登录
     */
    @POST("cluser/c/user/mac/onlyLogin")
    suspend fun loginOnlyByMac(@Body request: LoginRequests): BaseResp<Any?>

    /**
     * 任务列表
     */
    @POST("activity/tasklist/userGetTaskList")
    suspend fun getTaskList(@Body request: MineRepository.EmptyRequest): BaseResp<MutableList<TaskResponse>?>

    /**
     * 领取任务奖励
     */
    @POST("activity/taskClickdetail/recieveTask")
    suspend fun receiveTask(@Body request: TaskBodyRequest): BaseResp<Any?>

    /**
     * 完成任务
     */
    @POST("uactivity/taskClickdetail/clickTask")
    suspend fun clickTask(@Body request: RewardBodyRequest): BaseResp<Any?>

    /**
     * 获取会员特权
     */
    @POST("system/vipsetting/getVipSettByMerchant")
    suspend fun getVipSettByMerchant(@Body request: MineRepository.EmptyRequest?): BaseResp<MutableList<PremiumItem>?>

    /**
     * 打赏
     */
    @POST("cluser/c/tip")
    suspend fun tip(@Body request: RewardBodyRequest): BaseResp<Any?>

    /**
     * 获取APP版本
     */
    @POST("system/appversion/userGetLastAppVersion")
    suspend fun getLastAppVersion(@Body request: PostVersionRequest): BaseResp<VersionResponse?>

    /**
     * 更换绑定手机
     */
    @POST("cluser/c/user/bind/phone")
    suspend fun bindPhone(@Body request: BindPhoneRequest): BaseResp<Any?>

    /**
     * 发送短信验证码
     */
    @POST("cluser/c/user/sms/code")
    suspend fun sendSmsCode(@Body request: SendSmsRequest): BaseResp<Any?>

    /**
     * 忘记密码
     */
    @POST("user/mobile/reset/password/v1")
    suspend fun resetPassword(@Body request: ChangePwdRequest): BaseResp<Any?>

    /**
     * 被邀请人数
     */
    @POST("user/invite/event/sum/v1")
    suspend fun getInviteEventSum(): BaseResp<InviteSumResponse?>

    /**
     * 上报广告点击情况
     */
    @POST("system/bannersetting/clickBanner")
    suspend fun clickBanner(@Body request: BannerClickRequest): BaseResp<Any?>

    /**
     * 视频搜索
     */
    @POST("media/uploader/search")
    suspend fun searchUploader(@Body request: UpSearchRequest): BaseResp<PageData<ShortVideoItem>?>
}
