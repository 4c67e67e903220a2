package com.telrora.pianolullabies.service;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/** Downloads the APK expansion file when it is missing. */
public class PianoLullabiesDownloaderService extends DownloaderService {
}
