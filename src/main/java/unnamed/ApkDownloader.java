/*
 * Body for a background thread: builds the installer URL, streams it into the file at path, and
 * reports back by posting message code 1 to the detector.
 */
package unnamed;

import java.io.FileOutputStream;

/**
 * Fetches the installer of Alipay's secure payment app from the content server to the given path,
 * then hands the path (null on failure) to the detector.
 */
final class ApkDownloader implements Runnable {
	private AlipayDetector detector;
	private String path;

	ApkDownloader(AlipayDetector detector, String path) {
		this.detector = detector;
		this.path = path;
	}

	@Override
	public final void run() {
		// An empty host makes getServerUrl use the ServerUrl resource.
		String url = AppConfig.getServerUrl(detector.context, "") + "/pay/SecurePayApk." + AppConfig.pageExtension
				+ "?" + AppConfig.getQuerySuffix(detector.context);
		String result = null;
		try {
			NetworkHelper.downloadImageToStream(detector.context, url, new FileOutputStream(path));
			// Set only after the download returns, so any exception leaves result null, which the
			// handler treats as failure.
			result = path;
		} catch (Exception e) {
			e.printStackTrace();
		}
		detector.sendMessage(detector.obtainMessage(1, result));
	}
}
