/*
 * Routes each TaskRequest to one of five Vector queues by its task type, and runs it on a fixed
 * pool of ConveyorThread workers that block on that queue. The singleton starts the pools lazily
 * through checkThreads on every execute call; stop tears them down, and a later execute starts
 * fresh pools. Each queue is its own monitor: a producer adds under the queue lock and calls
 * notify to wake one waiting worker, and a worker removes the head element under the same lock.
 * cancel empties only the image-download queue.
 */
package com.dalvarel.MyConveyor.core;

import java.util.Vector;

public class MyConveyor implements ConveyorProvider{
	private final Vector<TaskRequest> reqTxtVec = new Vector<TaskRequest>();
	private final Vector<TaskRequest> reqImgVec = new Vector<TaskRequest>();
	private final Vector<TaskRequest> reqPostImgVec = new Vector<TaskRequest>();
	private final Vector<TaskRequest> reqEnquireVec = new Vector<TaskRequest>();
	private final Vector<TaskRequest> reqLogVec = new Vector<TaskRequest>();
	/**
	 * Pool sizes come from checkThreads: two log workers, three text and three image-download
	 * workers, and one thread each for upload and enquire. A null field means that pool is not
	 * running.
	 */
	private ConveyorThread[] txtThreads = null;
	private ConveyorThread[] imgThreads = null;
	private ConveyorThread[] logThreads = null;
	private ConveyorThread postImgThreads = null; 
	private ConveyorThread enquireThreads = null; 
	/**
	 * Built eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final ConveyorProvider instance = new MyConveyor();
	private static final Object lock=new Object();
	private MyConveyor() {
		
	}

	public static ConveyorProvider getInstance() {
		return instance;
	}
	
	/**
	 * Starts only the pools whose field is null, so repeated calls do nothing and a call after
	 * stop() rebuilds the stopped pools on the same queues. Callers hold the instance lock, which
	 * keeps two threads from both seeing null and starting duplicate pools.
	 */
	private void checkThreads() {
		if (logThreads == null) {
			logThreads = new ConveyorThread[2];
			for (int i = 0; i < logThreads.length; i++) {
				logThreads[i] = new ConveyorThread(reqLogVec);// 日志记录队列
				logThreads[i].start();
			}
		} 
		if (txtThreads == null) {
			txtThreads = new ConveyorThread[3];
			for (int i = 0; i < txtThreads.length; i++) {
				txtThreads[i] = new ConveyorThread(reqTxtVec);// txt请求队列
				txtThreads[i].start();
			}
		}
		if(imgThreads == null){
			imgThreads = new ConveyorThread[3];
			for(int i=0;i<imgThreads.length;i++){
				imgThreads[i] = new ConveyorThread(reqImgVec);// 图片请求队列
				imgThreads[i].setPriority(Thread.NORM_PRIORITY);
				imgThreads[i].start();
			}
		}
		if(postImgThreads == null){
			postImgThreads = new ConveyorThread(reqPostImgVec);
			postImgThreads.start();
		}
		if(enquireThreads == null){
			enquireThreads = new ConveyorThread(reqEnquireVec);
			enquireThreads.start();
		}
	}

	// mode 1 puts the request at the head of its queue, mode 2 appends it
	public void execute(TaskRequest request, int mode) {
		// Holding the instance lock across checkThreads and the enqueue keeps stop() from nulling
		// the pools in between.
		synchronized (this) {
			checkThreads();
			
			if(TaskType.TASK_LOG == request.getTaskType()){
				synchronized (reqLogVec) {
					switch (mode) {
					case 1: {
						
						reqLogVec.insertElementAt(request, 0);
						reqLogVec.notify();
					}
						break;
					case 2: {
						reqLogVec.addElement(request);
						reqLogVec.notify();
					}
						break;

					// Any mode other than 1 or 2 drops the request without queueing or reporting
					// it; the image and text branches below do the same.
					default:
						
						break;
					}
				}
				return;
			}else if(TaskType.TASK_IMG_DOWNLOAD == request.getTaskType()){
				synchronized (reqImgVec) {
					switch (mode) {
					case 1: {
						
						reqImgVec.insertElementAt(request, 0);
						reqImgVec.notify();
					}
						break;
					case 2: {
						reqImgVec.addElement(request);
						reqImgVec.notify();
					}
						break;

					default:
						
						break;
					}
				}
				return;
			}else if(TaskType.TASK_IMG_UPLOAD == request.getTaskType()){
				synchronized (reqPostImgVec) {
					reqPostImgVec.addElement(request);
					reqPostImgVec.notify();
				}
				return;
			}else if(TaskType.TASK_TEXT_HTML == request.getTaskType()){
				synchronized (reqEnquireVec) {
					reqEnquireVec.addElement(request);
					reqEnquireVec.notify();
				}
				return;
			}else {
				synchronized (reqTxtVec) {
					switch (mode) {
					case 1: {
						
						reqTxtVec.insertElementAt(request, 0);
						reqTxtVec.notify();
					}
						break;
					case 2: {
						reqTxtVec.addElement(request);
						reqTxtVec.notify();
					}
						break;

					default:
						
						break;
					}
				}
				return;
			}
		}
	}
	
	
	/**
	 * Without a mode, text requests go to the head of their queue and all other types are
	 * appended. The whole call holds the instance lock, so a concurrent stop() cannot null the
	 * pools before the request is queued.
	 */
	public synchronized void execute(TaskRequest request){
		synchronized (this) {
			checkThreads();			
		}
		
		if(TaskType.TASK_LOG == request.getTaskType()){
			synchronized (reqLogVec) {
				reqLogVec.addElement(request);
				reqLogVec.notify();
			}
			return;
		}else if(TaskType.TASK_IMG_DOWNLOAD == request.getTaskType()){
			synchronized (reqImgVec) {
				reqImgVec.addElement(request);
				reqImgVec.notify();				
			}
			return;
		}else if(TaskType.TASK_IMG_UPLOAD == request.getTaskType()){
			synchronized (reqPostImgVec) {
				reqPostImgVec.addElement(request);
				reqPostImgVec.notify();
			}
			return;
		}else if(TaskType.TASK_TEXT_HTML == request.getTaskType()){
			synchronized (reqEnquireVec) {
				reqEnquireVec.addElement(request);
				reqEnquireVec.notify();
			}
			return;
		}else{
			synchronized (reqTxtVec) {				
				reqTxtVec.insertElementAt(request, 0);
				reqTxtVec.notify();				
			}
			return;
		}
		
		
	}
	
	/**
	 * A download a worker has already taken keeps running, and the image workers stay alive for
	 * later requests.
	 */
	public void cancel() {
		synchronized (reqImgVec) {
			reqImgVec.clear();
		}
	}

	/**
	 * Ends each pool under its queue lock so that a worker sees the cleared flags as soon as it is
	 * woken. Workers that are in the middle of onTask finish that task before they leave.
	 */
	public void stop() {
		synchronized (this) {
			if (txtThreads != null) {
				
				synchronized (reqTxtVec) {					
					for (int i = 0; i < txtThreads.length; i++) {
						if (txtThreads[i] != null) {
							txtThreads[i].running = false;
						}
						
					}
					reqTxtVec.clear();
					// notifyAll wakes every waiting text worker; each one goes back to the loop
					// test, sees running false and exits.
					reqTxtVec.notifyAll();
					txtThreads = null;
				}
			}
			if (imgThreads != null) {
				synchronized (reqImgVec) {
					for (int i = 0; i < imgThreads.length; i++) {
						if (imgThreads[i] != null) {
							imgThreads[i].running = false;
							imgThreads[i].burnning = false;
						}
						
					}
					reqImgVec.clear();
					reqImgVec.notifyAll();
					imgThreads = null;
				}
			}
			if(postImgThreads != null){
				synchronized(postImgThreads.reqVec){
					postImgThreads.running=false;
					// Setting burnning true makes the single upload worker run what is still
					// queued and exit once the queue is empty, whereas the other pools have their
					// queues cleared.
					postImgThreads.burnning = true;
					postImgThreads.reqVec.notify();
					
				}
				postImgThreads=null;			
			}
			if(enquireThreads != null){
				synchronized(enquireThreads.reqVec){
					enquireThreads.running=false;
					// The enquire queue is not cleared. Its pending entries stay and are taken by
					// the fresh worker that a later execute starts on the same Vector.
					enquireThreads.burnning = false;
					enquireThreads.reqVec.notify();
					
				}
				enquireThreads=null;			
			}
		}
	}
	// 处理对列中对请求
	static class ConveyorThread extends Thread {
		/**
		 * Shared with the producers and the other workers of the same pool; it also serves as the
		 * wait/notify monitor.
		 */
		private Vector<TaskRequest> reqVec = null;
		protected boolean running = true;
		/**
		 * Drain flag: while set, the worker keeps taking requests after running is false, and it
		 * stops at the first empty queue.
		 */
		protected boolean burnning =false;
		public ConveyorThread(Vector<TaskRequest> requestVec) {
			this.reqVec = requestVec;
			this.setPriority(Thread.NORM_PRIORITY);
		}

		/**
		 * Loops while running or draining. Under the queue lock it either waits on an empty queue
		 * or removes the head element; a draining worker that finds the queue empty clears
		 * burnning and leaves.
		 */
		public void run() {
			TaskRequest request = null;
			while (this.running||this.burnning) {
				// 获取下一个需执行的任务
				synchronized (this.reqVec) {
					if (this.reqVec.size() <= 0) {
						if(this.burnning){
							this.burnning=false;
							break;
						}
						try {
							this.reqVec.wait();
							// continue re-tests the loop condition after each wake-up, so a stop()
							// notification ends the worker and a spurious wake-up simply waits
							// again.
							continue;
						} catch (InterruptedException e) {
							
						}
					} else {
						request = this.reqVec.firstElement();
						this.reqVec.removeElementAt(0);
					}
				}
				if (request != null) {
					// onTask runs outside the queue lock, so producers and the other workers are
					// not blocked for the length of a task.
					// a task that throws must not end its worker
					try {
						request.getTask().onTask();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
