// Stand-in for the download SDK's per-download install parameters (obfuscated name yo.m_2); callers
// only pass it on.
package com.ss.android.socialbase.downloader.yo;

public class m_2 {
}
