/*
 * Turns a payment seed into QR code content for the view, refreshes it on a timer, and shows an
 * error layout when a step fails. generateQrCode is the entry point. It checks the refresh gate
 * and the user's default payment method, then getQRCodeSeed either reuses the seed cached in
 * UserManager or fetches one through getQRCodeSeedFromServer. analysisCodeContent decodes the seed
 * off the main thread, publishes the content, closes the refresh gate and arms the auto-refresh
 * timer, whose tick calls generateQrCode again. Local generation and server fetching share the
 * isGettingSeed flag, and release cancels both timers whenever an error is shown or the screen
 * pauses.
 */
package org.bridato.zyhmetrosdk.mvvm.viewmodel

import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metro.logI
import metro.logW
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.QrCodeSeed
import org.bridato.zyhmetrosdk.bean.QrErrorData
import org.bridato.zyhmetrosdk.mvvm.model.QRCodeModel
import org.bridato.zyhmetrosdk.utils.UserManager
import org.zone.smutil.SmUtil
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

class QRCodeVM : UserVM() {
	val qrCodeData = MutableLiveData<String>()
	val payMethod = MutableLiveData<String>()
	val errorData = MutableLiveData<QrErrorData>()
	/**
	 * Holds 0 when a server fetch starts, 1 once content is published and 2 when the error layout
	 * is shown.
	 */
	val showQRCodeLayout = MutableLiveData<Int>()
	/**
	 * Refresh gate: set to false after each generated code, and set back to true by
	 * startCanRefreshDelay or by showErrorLayout.
	 */
	val mCanRefresh = MutableLiveData<Boolean>(true)
	private var mQrCode: QrCodeSeed? = null
	private var mRefreshDisposable: Job? = null
	private var mTimeDispose: Timer? = null
	private var mDefaultPaymentMethod: String = ""
	/**
	 * Error code that generateQrCode replays while isGetSeedError is set and no code has been
	 * generated.
	 */
	private var mLastErrorType = ErrorCode.DEFAULT
	/**
	 * Seconds the refresh gate stays closed. It starts at 3 and is replaced by the value in each
	 * seed that gets decoded.
	 */
	private var clickRefreshTime = 3L
	private val mModel = QRCodeModel()
	val mRepayUrl = MutableLiveData<Pair<String, String>>()
	internal val mSmUtil = SmUtil()

	// 正在获取seed的标记
	internal var isGettingSeed = false

	/**
	 * Set by a failed fetch or decode and cleared by a successful fetch or onPause. While set, and
	 * with no code generated, generateQrCode replays mLastErrorType instead of fetching.
	 */
	var isGetSeedError = false

	internal var isQrCodeGenerated = false
	private fun analysisCodeContent() {
		if (isGettingSeed) {
			logW("正在生码，无需重复", "analysisCodeContent")
			return
		}
		isGettingSeed = true
		val qrCode = mQrCode
		if (qrCode == null) {
			logW("mQrCode为空，无法生码", "analysisCodeContent")
			return
		}
		clickRefreshTime = qrCode.clickRefreshTime
		viewModelScope.launch {
			try {
				// IO线程解码数据
				val qrCodeContent = withContext(Dispatchers.IO) {
					// The city code picks the generator. Both generators take the Base64-decoded
					// userKey and seed bytes.
					if (AppConstants.SDK_CONFIG.cityCode == AppConstants.CITY_CODE_CD) {
						mSmUtil.generateQrCodeContentCD(
							Base64.decode(
								qrCode.userKey, Base64.NO_WRAP
							), Base64.decode(qrCode.seed, Base64.NO_WRAP)
						)
					} else {
						mSmUtil.generateQrCodeContent(
							Base64.decode(
								qrCode.userKey, Base64.NO_WRAP
							), Base64.decode(qrCode.seed, Base64.NO_WRAP)
						)
					}
				}

				val offlineSeedCount = qrCode.offlineSeedCount
				logI("生码剩余次数:$offlineSeedCount", "analysisCodeContent")
				// Each generated code uses up one offline count. With a count of 2 the seed is
				// stored with 1 and no fetch happens; on the next call 1 becomes 0 and a new seed
				// is requested.
				qrCode.offlineSeedCount = offlineSeedCount - 1
				// The flag is cleared before the server fetch below, because that fetch returns
				// early while the flag is set.
				isGettingSeed = false
				if (offlineSeedCount <= 1) {
					getQRCodeSeedFromServer(UserManager.getDefaultPaymentMethod().first)
				}
				isQrCodeGenerated = true
				qrCodeData.value = qrCodeContent
				showQRCodeLayout.value = 1
				mCanRefresh.value = false
				// The gate reopens after clickRefreshTime seconds, which by default is 3 × 1000 =
				// 3000 ms.
				startCanRefreshDelay()
				autoRefreshCodeInterval()
			} catch (e: Exception) {
				logW("解析码种子失败${Log.getStackTraceString(e)}", "analysisCodeContent")
				isGettingSeed = false
				isGetSeedError = true
				// Reached when Base64 decoding or the generator throws. The error layout also
				// stops both timers.
				showErrorLayout(ErrorCode.ERROR_QRCODE_CRASH)
			}
		}
	}

	internal fun autoRefreshCodeInterval() {
		mTimeDispose?.cancel()
		mTimeDispose = null
		mTimeDispose = Timer()
		// A null autoRefreshTime gives 30 × 1000 = 30000 ms, and a value of 0 is raised to 1,
		// giving 1000 ms.
		val time = max(1L, mQrCode?.autoRefreshTime ?: 30L) * 1000L
		mTimeDispose?.schedule(object : TimerTask() {
			override fun run() {
				// Timer runs its task on its own thread, so the task launches on Main before it
				// touches the LiveData values in generateQrCode.
				viewModelScope.launch(Dispatchers.Main) {
					generateQrCode()
				}
			}
		}, time)
	}

	private fun getQRCodeSeed() {
		payMethod.value = mDefaultPaymentMethod
		val qrCode = UserManager.qrCodeSeed
		if (qrCode == null) {
			getQRCodeSeedFromServer(mDefaultPaymentMethod)
		} else {
			// A cached seed is used only while it can still generate. Otherwise the seed is
			// dropped and a new one is fetched for the current payment method.
			if (qrCode.canGenerateCode()) {
				mQrCode = qrCode
				analysisCodeContent()
			} else {
				mQrCode = null
				getQRCodeSeedFromServer(mDefaultPaymentMethod)
			}
		}
	}

	internal fun getQRCodeSeedFromServer(
		payMethod: String
	) {
		if (isGettingSeed) {
			logW("正在获取码种子，无需重复", "getQRCodeSeedFromServer")
			return
		}
		showQRCodeLayout.value = 0
		isGettingSeed = true
		// On a seed, the seed is stored both here and in the shared UserManager cache before
		// decoding. On a code and message, the code is shown as an error and marked as not
		// generated.
		request({ mModel.getQrCodeContent(payMethod) }, { seed: QrCodeSeed ->
			logI("后台获取码种子成功", "getQRCodeSeedFromServer")
			isGettingSeed = false
			isGetSeedError = false
			mQrCode = seed
			UserManager.qrCodeSeed = seed
			analysisCodeContent()
		}, { code: Int, msg: String ->
			logW("后台获取码种子失败$code $msg", "getQRCodeSeedFromServer")
			isGettingSeed = false
			isGetSeedError = true
			isQrCodeGenerated = false
			showErrorLayout(code)
		}, false)
	}

	private fun noPayMethod() {
		// Clears the method, the displayed content, the local seed and the shared cached seed, so
		// that a later refresh cannot reuse a seed tied to the old method.
		mDefaultPaymentMethod = ""
		qrCodeData.value = ""
		mQrCode = null
		UserManager.qrCodeSeed = null
		payMethod.value = ""
		showErrorLayout(ErrorCode.ERROR_NO_PAYMENT_METHOD)
	}

	private fun release() {
		mTimeDispose?.cancel()
		mTimeDispose = null
		mRefreshDisposable?.cancel()
		mRefreshDisposable = null
	}

	/**
	 * Codes handed to showErrorLayout, either from the server failure callback or from local
	 * checks. DEFAULT stores the code without showing anything.
	 */
	private object ErrorCode {
		/**
		 * 默认错误，不做显示
		 */
		const val DEFAULT = -1

		/**
		 * 支付方式已解约
		 */
		const val ERROR_PAY_METHOD_RESCIND = 1102

		/**
		 * 未开启默认支付方式
		 */
		const val ERROR_NO_PAYMENT_METHOD = 1101

		const val ERROR_BACK_SERVER_FAILED = 1003

		const val ERROR_BACK_SERVER_404 = 1002

		/**
		 * 解析码种子异常
		 */
		const val ERROR_QRCODE_CRASH = 1001

		/**
		 * 支付失败
		 */
		const val ERROR_PAY_FAILED = 1106

		/**
		 * 非默认支付方式
		 */
		const val ERROR_PAY_METHOD_NOT_DEFAULT = 1107

		/**
		 * 还有单次行程，不可生码
		 */
		const val ERROR_PAY_SINGLE_JOURNEY = 2002

		/**
		 * 欠费行程未交
		 */
		const val ERROR_PAY_PAY_ACCOUNT_DEBT = 2001

		const val ERROR_SDK_NO_INIT = 1301
	}

	internal fun showErrorLayout(errorType: Int) {
		// Every error path stops the auto-refresh and gate timers and reopens the refresh gate, so
		// the user can retry right away.
		release()
		mCanRefresh.value = true // 允许刷新

		// 缓存错误码
		mLastErrorType = errorType
		if (errorType == ErrorCode.DEFAULT) {
			logW("默认错误-1，不做显示", "showErrorLayout")
			return
		}

		showQRCodeLayout.value = 2
		// Default content is the 404 image, the system error tip and a refresh button. Each case
		// below overrides these, and the red theme changes only the image.
		val data = QrErrorData(errorType, R.drawable.zyh_error_404, R.string.error_qr_system, R.string.refresh)
		val isRedTheme = AppConstants.isRedTheme()
		when (errorType) {
			ErrorCode.ERROR_PAY_PAY_ACCOUNT_DEBT -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_notice
				data.errorTips = R.string.error_code_pay_account_debt
				data.errorButton = R.string.go_to_debt
			}

			ErrorCode.ERROR_PAY_SINGLE_JOURNEY -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_sup
				data.errorTips = R.string.error_code_single_journey
				data.errorButton = R.string.go_to_journey
			}

			ErrorCode.ERROR_PAY_METHOD_NOT_DEFAULT -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_paymethod
				data.errorTips = R.string.error_code_pay_method_not_default
				data.errorButton = R.string.go_to_pay_method
			}

			ErrorCode.ERROR_NO_PAYMENT_METHOD -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_paymethod
				data.errorTips = R.string.error_code_pay_method_not_open
				data.errorButton = R.string.go_to_bind
			}

			ErrorCode.ERROR_BACK_SERVER_FAILED, ErrorCode.ERROR_QRCODE_CRASH, ErrorCode.ERROR_BACK_SERVER_404 -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_404
			}

			ErrorCode.ERROR_PAY_FAILED -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_notice
				data.errorTips = R.string.error_code_pay_failed
				data.errorButton = R.string.go_to_journey
			}

			ErrorCode.ERROR_PAY_METHOD_RESCIND -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_notice
				data.errorTips = R.string.error_code_pay_method_rescind
				data.errorButton = R.string.go_to_pay_method
			}

			ErrorCode.ERROR_SDK_NO_INIT -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_kefu
				data.errorTips = R.string.error_code_pay_account_error
				data.errorButton = R.string.connect_cus_service
			}

			else -> {
				if (isRedTheme) data.errorImg = R.drawable.zyh_xa_error_404
			}
		}
		errorData.value = data
	}

	internal fun startCanRefreshDelay() {
		mRefreshDisposable?.cancel()
		mRefreshDisposable = null
		mRefreshDisposable = viewModelScope.launch(Dispatchers.Default) {
			val time = max(1L, clickRefreshTime) * 1000L
			delay(time)
			// postValue is used because this coroutine runs on Dispatchers.Default and not on the
			// main thread.
			mCanRefresh.postValue(true)
		}
	}

	fun generateQrCode() {
		// Returns early only when the value is explicitly false, so a null value does not block a
		// refresh.
		if (mCanRefresh.value == false) {
			logW("二维码不可刷新", "generateQrCode")
			return
		}

		val defaultPaymentMethod = UserManager.getDefaultPaymentMethod()
		logI("默认支付方式: $defaultPaymentMethod", "generateQrCode")
		// The pair's first value is the method id. An empty id means no default payment method,
		// which clears everything and shows the no-payment error.
		if (defaultPaymentMethod.first.isEmpty()) {
			noPayMethod()
		} else {
			// 生码成功情况，则
			if (isQrCodeGenerated) {
				// A changed method, or a true second value in the pair, discards the displayed
				// code and both copies of the seed, so getQRCodeSeed has to fetch a new one.
				if (mDefaultPaymentMethod != defaultPaymentMethod.first || defaultPaymentMethod.second) {
					qrCodeData.value = ""
					mQrCode = null  //置空码种子
					UserManager.qrCodeSeed = null //置空缓存
					mDefaultPaymentMethod = defaultPaymentMethod.first
				}
				getQRCodeSeed()
			} else {
				mDefaultPaymentMethod = defaultPaymentMethod.first
				if (isGetSeedError) {
					showErrorLayout(mLastErrorType)
				} else {
					getQRCodeSeed()
				}
			}
		}
	}

	fun onPause() {
		release()
		// Clearing the error flag makes the next generateQrCode fetch again instead of replaying
		// the cached error. Storing the current method avoids a reset on resume when the method is
		// unchanged.
		isGetSeedError = false
		// 更新默认支付方式
		mDefaultPaymentMethod = UserManager.getDefaultPaymentMethod().first
	}

	fun payUpJourney() {
		// 请求获取前端跳转连接
		request({ mModel.getRepayUrl(mDefaultPaymentMethod) }, { response: Map<String, String> ->
			val rawUrl = response["url"]
			// A missing or empty url shows a toast. Otherwise the repay url is published paired
			// with the payment method it was requested for.
			if (rawUrl.isNullOrEmpty()) {
				showToast(-1, R.string.repay_pail)
			} else {
				mRepayUrl.value = mDefaultPaymentMethod to rawUrl
			}
		})
	}

	fun manualRefresh() {
		// Goes through the same refresh gate as the timer, so a manual refresh is ignored while
		// the gate is closed.
		generateQrCode()
	}

}
