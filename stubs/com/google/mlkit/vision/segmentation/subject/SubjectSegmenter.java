// Stand-in for ML Kit's SubjectSegmenter: no model here, the whole image counts as the subject.
package com.google.mlkit.vision.segmentation.subject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public class SubjectSegmenter {
    private final SubjectSegmenterOptions options;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    public Task<SubjectSegmentationResult> process(InputImage image) {
        // The whole input bitmap comes back unmasked; ML Kit's foreground bitmap makes the
        // background pixels transparent.
        return Tasks.forResult(new SubjectSegmentationResult(options.foregroundBitmap ? image.getBitmapInternal() : null));
    }
}
