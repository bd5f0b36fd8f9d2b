/*
 * Sends analytics events through a HiAnalyticsInstance built for a given collect URL, after
 * checking the device and region to decide whether reporting may go out. The constructor logs
 * whether the URL is empty, builds the checker and calls initInstance, which either sets
 * analyticsInstance or leaves it null. reportEvent returns early on a null instance or a blocked
 * check, and otherwise sends the event.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.compat.LogHelper;

import com.google.android.gms.internal.measurement.l4;
import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import app.system.SystemProps;

import app.tabs.util.UtilityHub;

import app.common.MessageBuilder;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.PropertyEvent;

import java.util.Locale;

public final class HaReporter
{
	public HiAnalyticsInstance analyticsInstance;
	public final String serviceTag = "UCS_CREDENTIAL";
	public final UtilityHub logger;
	public final l4 checker;
	
	public HaReporter(Context context, String hiAnalyticsUrl, UtilityHub logger)
	{
		if(TextUtils.isEmpty(hiAnalyticsUrl))
		{
			String tag;
			if(TextUtils.isEmpty("HaReporter"))
			{
				tag = "Credential";
			}
			else
			{
				tag = "Credential-".concat("HaReporter");
			}
			Object[] args = new Object[0];
			LogHelper.printer.w(LogHelper.tag(tag),
					LogHelper.message(tag, "hiAnalyticsUrl has not been initialized, and the report data will not be reported.", args));
		}
		else
		{
			logger.i("HaReporter", "hiAnalyticsUrl is "+hiAnalyticsUrl);
		}
		// The logger field must be set before initInstance runs, since initInstance logs through
		// this field and would hit a null otherwise.
		this.logger = logger;
		this.checker = new l4(logger, 10, false);
		initInstance(context, hiAnalyticsUrl);
	}
	
	public final void initInstance(Context context, String hiAnalyticsUrl)
	{
		HiAnalyticsConfig config = new HiAnalyticsConfig.Builder()
				.setCollectURL(hiAnalyticsUrl)
				.setEnableUUID(false)
				.build();
		analyticsInstance = new HiAnalyticsInstance.Builder(context)
				.setMaintConf(config)
				.setOperConf(config)
				.refresh(serviceTag);
		// A null result leaves analyticsInstance null, so every later reportEvent call logs and
		// returns without sending.
		if(analyticsInstance == null)
		{
			logger.i("HaReporter", "The analytics instance was not successfully obtained, and the analytics capability cannot be used");
			return;
		}
		analyticsInstance.setAppid("com.huawei.wisesecurity.common");
	}
	
	public final void reportEvent(Context context, AnalyticsEvent event)
	{
		if(analyticsInstance == null)
		{
			logger.i("HaReporter", "onEvent null == analyticsInstance");
			return;
		}
		// Decides from the OOBE user-experience setting whether reporting must be skipped
		UtilityHub checkerLogger = (UtilityHub)checker.d;
		boolean userExperienceDisabled;
		// Reporting is allowed outright when checker.c is false or the maker is not HUAWEI; on
		// HUAWEI it starts blocked, and a null context keeps it blocked.
		if(!checker.c)
		{
			checkerLogger.i("BIChecker", "oobe check is off, report is on");
			userExperienceDisabled = false;
		}
		else if("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER))
		{
			userExperienceDisabled = true;
			if(context != null)
			{
				String region = SystemProps.get("ro.product.locale.region");
				boolean chinaRom;
				// The region comes from ro.product.locale.region first, then from
				// ro.product.locale containing "cn", then from the default locale's country.
				// Example: with an empty region and the locale "zh-CN", lowercasing gives "zh-cn",
				// which counts as China.
				if(TextUtils.isEmpty(region))
				{
					String locale = SystemProps.get("ro.product.locale");
					if(!TextUtils.isEmpty(locale))
					{
						chinaRom = locale.toLowerCase(Locale.US).contains("cn");
					}
					else
					{
						region = Locale.getDefault().getCountry();
						if(TextUtils.isEmpty(region))
						{
							chinaRom = false;
						}
						else
						{
							chinaRom = "cn".equalsIgnoreCase(region);
						}
					}
				}
				else
				{
					chinaRom = "cn".equalsIgnoreCase(region);
				}
				// Outside China the secure setting hw_app_analytics_state is read into l4.e, and
				// only a value of 1 unblocks; a missing setting stays blocked. In China the
				// setting is not read: the current l4.e is used as it stands, and any nonzero
				// value unblocks.
				if(!chinaRom)
				{
					checkerLogger.i("BIChecker", "not ChinaROM");
					try
					{
						l4.e = Settings.Secure.getInt(context.getContentResolver(), "hw_app_analytics_state");
						checkerLogger.i("BIChecker", "hw_app_analytics_state value is " + l4.e);
						if(l4.e == 1)
						{
							userExperienceDisabled = false;
						}
					}
					catch(Settings.SettingNotFoundException e)
					{
						checkerLogger.i("BIChecker", "Get OOBE failed");
					}
				}
				else if(l4.e != 0)
				{
					userExperienceDisabled = false;
				}
			}
		}
		else
		{
			checkerLogger.i("BIChecker", "not huawei device, report is on");
			userExperienceDisabled = false;
		}
		if(userExperienceDisabled)
		{
			logger.i("HaReporter", "onEvent isEnabledUserExperience is false");
			return;
		}
		try
		{
			// Properties come from casting the event to PropertyEvent; a ClassCastException from
			// any other event type is caught and logged as a warning, like any other failure.
			analyticsInstance.onEvent(1, event.eventId(), ((PropertyEvent)event).properties);
			logger.i("HaReporter", "onEvent success");
		}
		catch(Exception e)
		{
			String failure = MessageBuilder.create("onEvent fail : ").append(e.getMessage()).toString();
			String tag;
			if(TextUtils.isEmpty("HaReporter"))
			{
				tag = "Credential";
			}
			else
			{
				tag = "Credential-".concat("HaReporter");
			}
			Object[] args = new Object[0];
			LogHelper.printer.w(LogHelper.tag(tag), LogHelper.message(tag, failure, args));
		}
	}
}
