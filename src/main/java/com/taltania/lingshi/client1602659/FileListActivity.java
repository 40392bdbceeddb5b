/*
 * Lists a folder's entries for picking a file. The FileListLayout built in onCreate sets up
 * fileList, and showFiles rebuilds paths and attaches a new FileListAdapter each time a folder is
 * opened. paths, innerMode and the list are shared with the layout and adapter through the static
 * accessors.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * The file chooser of the action form (request 3): walks the folders from "/", and a chosen file's
 * path goes back as the result Intent's action.
 */
public class FileListActivity extends BaseActivity {
	public ListView fileList;
	private boolean innerMode = false;
	/** Row 0 is the folder shown (the "up" row), then its files and folders. */
	private ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		mainview.removeAllViews();
		mainview.addView(new FileListLayout(this, this));
	}

	/** Lists dir; files is null when dir cannot be read, and then only the "up" row shows. */
	public static void showFiles(FileListActivity a, String dir, File[] files) {
		// A fresh list each time, so an adapter made for the previous folder keeps its own rows.
		a.paths = new ArrayList<String>();
		a.paths.add(dir);
		if (files != null) {
			// File sorts by pathname, so folders and files are mixed in name order.
			Arrays.sort(files);
			for (File file : files)
				a.paths.add(file.getAbsolutePath());
		}
		// In inner mode the title is left to the host.
		if (!a.innerMode)
			a.titleText.setText(dir);
		a.fileList.setAdapter(new FileListAdapter(a, a, a.paths));
	}

	public static ArrayList<String> getPaths(FileListActivity a) { return a.paths; }
	public static boolean isInnerMode(FileListActivity a) { return a.innerMode; }
	public static void setInnerMode(FileListActivity a, boolean v) { a.innerMode = v; }
}
