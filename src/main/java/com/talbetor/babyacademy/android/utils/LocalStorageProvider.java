/*
 * Declares a documents provider for API 19 and later that reports successful creation but offers
 * no roots, documents or file contents.
 */
package com.talbetor.babyacademy.android.utils;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsProvider;
import android.support.annotation.RequiresApi;

import java.io.FileNotFoundException;

/**
 * Stub documents provider; every query and open returns null.
 */
@TargetApi(19)
@RequiresApi(api = 19)
class LocalStorageProvider extends DocumentsProvider {
    
    /**
     * Authority string for this provider; requests reach it only under the authority it is
     * registered with.
     */
    public static final String AUTHORITY = "com.bpn";

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded successfully; there is no state to set
        // up.
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) throws FileNotFoundException {
        // A null cursor here means no storage roots are reported.
        return null;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        return null;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        return null;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return null;
    }
}
